// Stand-in for the stark library's DialogUtil: a confirm dialog that reports the confirming tap
// to the xpopup OnConfirmListener its callers hand in.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    /** Shows title and content with cancel and OK; OK closes the dialog and calls the listener. */
    public static void asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .show();
    }
}
