/*
 * Stand-in helper of the stark library's base screens: the simple loading dialog behind their
 * showDialog(String), dismissDialog() and dismissDialog(long).
 */
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class LoadingDialog {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissTask = this::dismiss;
    private ProgressDialog mDialog;

    /** Shows the message in a non-cancelable progress dialog; a pending delayed dismiss is dropped. */
    void show(Context context, String msg) {
        mHandler.removeCallbacks(mDismissTask);
        if (mDialog == null) {
            mDialog = new ProgressDialog(context);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    void dismiss() {
        mHandler.removeCallbacks(mDismissTask);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    void dismiss(long delayMs) {
        mHandler.removeCallbacks(mDismissTask);
        mHandler.postDelayed(mDismissTask, delayMs);
    }
}
