// Stand-in for the stark library's SimpleAudioPlayer: one MediaPlayer whose source the caller sets,
// reporting start, end and error of each playback.
package stark.common.basic.sound;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

public class SimpleAudioPlayer {

    private MediaPlayer player;
    private IListener listener;

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Stops what plays, lets the loader set the new source, then prepares it in the background and
     * starts it. A source that cannot be prepared or played reports onPlayErr.
     */
    public void play(@NonNull ISourceLoader loader) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) listener.onPlayStart();
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) listener.onPlayEnd();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                if (listener != null) listener.onPlayErr();
                return true;
            });
        } else {
            player.reset();
        }
        try {
            loader.onLoadSource(player);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.reset();
            if (listener != null) listener.onPlayErr();
        }
    }

    /** Stops playback; the caller updates its own state. */
    public void stop() {
        if (player != null) player.reset();
    }

    /** Frees the MediaPlayer; a later play creates a new one. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public interface IListener {
        void onPlayStart();

        void onPlayEnd();

        void onPlayErr();
    }

    public interface ISourceLoader {
        /** Sets the data source of the (reset) player. */
        void onLoadSource(@NonNull MediaPlayer mediaPlayer);
    }
}
