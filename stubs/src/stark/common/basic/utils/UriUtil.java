// Stand-in for the stark library's UriUtil: finds the file name a URI stands for.
package stark.common.basic.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.Utils;

public class UriUtil {

    /**
     * The display name a content URI's provider reports (e.g. "song.mid"); for other URIs, or when
     * the provider has none, the URI's last path segment.
     */
    public static String getFileNameByUri(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = Utils.getApp().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri.getLastPathSegment();
    }
}
