/*
 * Stand-in for the stark library's default exit-app dialog; only its view click handler is used:
 * a click on one of the dialog's views closes the dialog, as Back does (a cancelable dialog
 * cancels, an activity goes back).
 */
package stark.common.basic.base;

import android.view.KeyEvent;
import android.view.View;

public class DefExitAppDialog {

    public static void onDialogViewClick(View view) {
        View root = view.getRootView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
