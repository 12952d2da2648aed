package com.valtaza.piano.lib.ui;

import android.view.View;

/**
 * One listener class serves six buttons of the free-train screen. clickId picks which static
 * handler on the activity runs.
 */
public final class FreeTrainClickListener implements View.OnClickListener {
    public final int clickId;
    public final PianoFreeTrainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                PianoFreeTrainActivity.onBackClick(activity, view);
                return;
            case 1:
                PianoFreeTrainActivity.onSongListClick(activity, view);
                return;
            case 2:
                PianoFreeTrainActivity.onKeyCountIncrease(activity, view);
                return;
            case 3:
                PianoFreeTrainActivity.onKeyCountDecrease(activity, view);
                return;
            case 4:
                PianoFreeTrainActivity.onRecordClick(activity, view);
                return;
            // Any id other than 0 to 4, including a negative one, opens the record list.
            default:
                PianoFreeTrainActivity.onRecListClick(activity, view);
                return;
        }
    }

    public FreeTrainClickListener(PianoFreeTrainActivity pianofreetrainactivity, int clickId) {
        this.clickId = clickId;
        activity = pianofreetrainactivity;
    }
}
