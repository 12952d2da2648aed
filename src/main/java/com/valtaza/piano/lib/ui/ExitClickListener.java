/*
 * Turns a click into one of three exit-related actions chosen by an int fixed at construction. The
 * shared constants cover codes 0, 1 and 2, so callers can reuse them instead of creating new
 * listeners.
 */
package com.valtaza.piano.lib.ui;

import android.view.View;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.core.splash.ADBaseSplashActivity;

public final class ExitClickListener implements View.OnClickListener {
    public static final ExitClickListener FIRST_ACTION = new ExitClickListener(0);
    public static final ExitClickListener SECOND_ACTION = new ExitClickListener(1);
    public static final ExitClickListener THIRD_ACTION = new ExitClickListener(2);
    public final int action;

    public ExitClickListener(int action) {
        this.action = action;
    }

    /**
     * Dispatches the click to the handler selected by {@link #action}.
     * @param view the clicked view
     */
    @Override
    public final void onClick(View view) {
        // Code 0 exits the app through the utilcode helper and 1 goes to the exit-dialog handler.
        // Code 2, or any other value, falls through to the splash handler.
        switch (this.action) {
            case 0: {
                com.blankj.utilcode.util.AppUtils.exitApp();
                return;
            }
            case 1: {
                DefExitAppDialog.onDialogViewClick(view);
                return;
            }
        }
        ADBaseSplashActivity.onSplashViewClick(view);
    }
}
