// Stand-in for the stark library's IntentUtil: builds screen intents and opens or shares text and
// files through the system chooser. Files (every caller passes a file path) go out through
// utilcodex's file provider.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.Locale;

public class IntentUtil {

    /** An intent for the screen; outside an activity it starts a new task. */
    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(context, intent);
    }

    public static void shareAudio(Context context, String path) {
        shareStream(context, path, "audio/*");
    }

    public static void shareFile(Context context, String path) {
        shareStream(context, path, mimeType(path));
    }

    /** Offers the apps that can view the file. */
    public static void openDoc(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.file2Uri(new File(path)), mimeType(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    private static void shareStream(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    /** The chooser also tells the user when no app takes the intent. */
    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** The type of the file's extension; any type if unknown. */
    private static String mimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                FileUtils.getFileExtension(path).toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }
}
