// Stand-in for the stark library's MediaUtil: reads a media file's duration.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

public class MediaUtil {

    /** Duration of the media file in ms; 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
