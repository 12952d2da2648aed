package flc.ast.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one sound from the assets at a time; a new play stops the one before.
 */
public class AudioPlayer {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static AudioPlayer sInstance;
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public static synchronized AudioPlayer getInstance() {
        if (sInstance == null) sInstance = new AudioPlayer();
        return sInstance;
    }

    /**
     * @param path a path inside the assets, or its "file:///android_asset/" URI
     */
    public void play(Context context, String path) {
        if (path.startsWith(ASSET_PREFIX)) path = path.substring(ASSET_PREFIX.length());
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
