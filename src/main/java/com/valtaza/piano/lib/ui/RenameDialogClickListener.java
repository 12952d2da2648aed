package com.valtaza.piano.lib.ui;

import android.view.View;

public final class RenameDialogClickListener implements View.OnClickListener {
    public final int clickId;
    public final PianoRenameDialog dialog;

    /**
     * Dispatches to {@link PianoRenameDialog#handleCancelClick(View)}
     * or {@link PianoRenameDialog#handleConfirmClick(View)}
     * @param view the clicked view
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                this.dialog.handleCancelClick(view);
                return;
            }
        }
        // Any clickId other than 0 confirms, so only 0 cancels.
        this.dialog.handleConfirmClick(view);
    }

    /**
     * clickId: 0 for cancel, anything else for confirm.
     */
    public RenameDialogClickListener(PianoRenameDialog pianoRenameDialog, int clickId) {
        this.clickId = clickId;
        this.dialog = pianoRenameDialog;
    }
}
