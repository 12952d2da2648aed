// Stand-in for the stark library's DialogUtil: a confirm dialog that reports the confirming tap
// to the xpopup OnConfirmListener its callers hand in.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    /** A dialog, shown by its caller, with title and content, cancel and OK; OK closes it and calls the listener. */
    public static AlertDialog asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .create();
    }
}
