package com.valtaza.piano.lib.ui;

import android.view.View;

public final class RenameDialogClickListener implements View.OnClickListener {
    public final int clickId;
    public final PianoRenameDialog dialog;

    /**
     * Dispatches to {@link PianoRenameDialog#handleCancelClick(PianoRenameDialog, View)}
     * or {@link PianoRenameDialog#handleConfirmClick(PianoRenameDialog, View)}
     * @param view the clicked view
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                PianoRenameDialog.handleCancelClick(this.dialog, view);
                return;
            }
        }
        // Any clickId other than 0 confirms, so only 0 cancels.
        PianoRenameDialog.handleConfirmClick(this.dialog, view);
    }

    /**
     * n is stored as clickId: 0 for cancel, anything else for confirm.
     */
    public RenameDialogClickListener(PianoRenameDialog pianoRenameDialog, int n) {
        this.clickId = n;
        this.dialog = pianoRenameDialog;
    }
}
