package com.valtaza.piano.lib.ui;

import android.view.View;

public final class SongListClickListener implements View.OnClickListener {
    public final int clickId;
    public final PianoSongListActivity activity;


    /**
     * Dispatches to the back or import handler by clickId
     * @param view the clicked view
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                this.activity.handleBackClick(view);
                return;
            }
        }
        // Any clickId other than 0 runs the import handler.
        this.activity.handleImportClick(view);
    }

    /**
     * clickId: 0 for back, any other value for import.
     */
    public SongListClickListener(PianoSongListActivity pianoSongListActivity, int clickId) {
        this.clickId = clickId;
        this.activity = pianoSongListActivity;
    }
}
