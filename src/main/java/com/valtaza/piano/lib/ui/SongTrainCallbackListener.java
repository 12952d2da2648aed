/*
 * Relays key-count ratio, piano movement and keyboard layout callbacks to PianoSongTrainActivity,
 * whose methods of the same names receive each argument unchanged.
 */
package com.valtaza.piano.lib.ui;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * A single object forwards seek-bar, keyboard and tempo callbacks to the activity's handlers.
 */
public final class SongTrainCallbackListener implements PianoSeekBar.SeekProgressListener, PianoSongPlayer.KeyBoardListener, PianoSongPlayer.TempoListener {
    /**
     * Target of every relayed call; the listener keeps no other state.
     */
    public final PianoSongTrainActivity activity;

    public SongTrainCallbackListener(PianoSongTrainActivity pianoSongTrainActivity, int n) {
        this.activity = pianoSongTrainActivity;
    }

    @Override
    public void onKeyCountRatioChange(float f) {
        this.activity.onKeyCountRatioChange(f);
    }

    @Override
    public void onPianoMove(float f) {
        this.activity.onPianoMove(f);
    }

    /**
     * Passes the laid-out keyboard instance itself, so the activity works with that same view
     * object.
     */
    @Override
    public void onKeyBoardLaidOut(PianoKeyBoard pianoKeyBoard) {
        this.activity.onKeyBoardLaidOut(pianoKeyBoard);
    }
}
