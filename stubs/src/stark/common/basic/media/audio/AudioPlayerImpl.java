// Stand-in for the stark library's AudioPlayerImpl: IAudioPlayer over android.media.MediaPlayer.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayerImpl implements IAudioPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private IListener listener;

    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            if (player == null || !player.isPlaying()) return;
            if (listener != null) {
                listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void play(String path) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
            return;
        }
        mp.setOnCompletionListener(p -> stop());
        player = mp;
        mp.start();
        if (listener != null) {
            listener.onUpdatePlayTime(0, mp.getDuration());
            listener.onPlayChange(true);
        }
        handler.postDelayed(updateTime, 1000);
    }

    @Override
    public void pause() {
        if (!isPlaying()) return;
        player.pause();
        handler.removeCallbacks(updateTime);
        if (listener != null) listener.onPlayChange(false);
    }

    /** Ends playback (also when the file ends) and frees the MediaPlayer. */
    @Override
    public void stop() {
        if (player == null) return;
        handler.removeCallbacks(updateTime);
        player.release();
        player = null;
        if (listener != null) listener.onPlayChange(false);
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }
}
