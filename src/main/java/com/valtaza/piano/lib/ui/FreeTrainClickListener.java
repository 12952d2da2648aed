/*
 * Routes clicks on the free-train screen to the owning PianoFreeTrainActivity, either calling one
 * of its handlers or starting the song-list or recording-list screen. The listener holds nothing
 * beyond the activity and a code fixed at construction.
 */
package com.valtaza.piano.lib.ui;

import android.view.View;

/**
 * One listener class serves six buttons of the free-train screen. clickId picks which of the
 * activity's handlers runs.
 */
public final class FreeTrainClickListener implements View.OnClickListener {
    public final int clickId;
    public final PianoFreeTrainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(PianoSongListActivity.class);
                return;
            case 2:
                activity.clickAdd();
                return;
            case 3:
                activity.clickMinus();
                return;
            case 4:
                activity.clickRecord();
                return;
            // Code 5, and any value outside 0 to 4, opens the recording list.
            default:
                activity.startActivity(PianoRecListActivity.class);
                return;
        }
    }

    public FreeTrainClickListener(PianoFreeTrainActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }
}
