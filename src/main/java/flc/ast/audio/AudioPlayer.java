package flc.ast.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one sound from the assets at a time; a new play stops the one before.
 */
public class AudioPlayer {
    private static AudioPlayer sInstance;
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public static synchronized AudioPlayer getInstance() {
        if (sInstance == null) sInstance = new AudioPlayer();
        return sInstance;
    }

    /**
     * @param path a path inside the assets, as AssetUtil.getFilePaths lists them
     */
    public void play(Context context, String path) {
        try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e("AudioPlayer", "cannot play " + path, e);
        }
    }
}
