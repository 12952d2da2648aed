package com.valtaza.piano.lib.ui;

import android.view.View;

/**
 * One listener serves the song-train screen's buttons. clickId 0 to 6 each map to one handler, and
 * every other value means next song.
 */
public final class SongTrainClickListener implements View.OnClickListener {
    public final int clickId;
    public final PianoSongTrainActivity activity;


    /**
     * Dispatches the click to the song train handler selected by clickId
     *
     * @param view the clicked view
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                this.activity.onBackClick(view);
                return;
            }
            case 1: {
                this.activity.onKeyCountIncrease(view);
                return;
            }
            case 2: {
                this.activity.onKeyCountDecrease(view);
                return;
            }
            case 3: {
                this.activity.onTrainModeClick(view);
                return;
            }
            case 4: {
                this.activity.playAgain();
                return;
            }
            case 5: {
                this.activity.handleClickTrainMode();
                return;
            }
            case 6: {
                this.activity.playAgain();
                return;
            }
        }
        // Reached for ids 7 and above and for negative ids.
        this.activity.next();
    }

    /**
     * clickId must match the cases above: 0 back, 1 and 2 key count up and down, 3 train mode, 4
     * and 5 appreciate replay and train, 6 practice replay.
     */
    public SongTrainClickListener(PianoSongTrainActivity pianoSongTrainActivity, int clickId) {
        this.clickId = clickId;
        this.activity = pianoSongTrainActivity;
    }
}
