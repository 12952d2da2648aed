package com.valtaza.piano.lib.ui;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * A single object forwards seek-bar, keyboard and tempo callbacks to static handlers on the
 * activity.
 */
public final class SongTrainCallbackListener implements PianoSeekBar.SeekProgressListener, PianoSongPlayer.KeyBoardListener, PianoSongPlayer.TempoListener {
    public final PianoSongTrainActivity activity;

    /**
     * n is ignored and only the activity is kept, so any value works.
     */
    public SongTrainCallbackListener(PianoSongTrainActivity pianoSongTrainActivity, int n) {
        this.activity = pianoSongTrainActivity;
    }

    @Override
    public void onKeyCountRatioChange(float f) {
        PianoSongTrainActivity.onKeyCountRatioChange(this.activity, f);
    }

    @Override
    public void onPianoMove(float f) {
        PianoSongTrainActivity.onPianoMove(this.activity, f);
    }

    @Override
    public void onKeyBoardLaidOut(PianoKeyBoard pianoKeyBoard) {
        PianoSongTrainActivity.onKeyBoardLaidOut(this.activity, pianoKeyBoard);
    }
}
