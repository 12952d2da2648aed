/*
 * Plays a MIDI song from a static song list and drives a falling-note piano view, a progress bar
 * and a key-range seek bar from its events, in either listening or practice mode. start stores the
 * list, position and mode in static fields before launching, and initView and
 * createMidiProcessorAndPlay read them. createMidiProcessorAndPlay parses the file in
 * doBackground, registers a listener that counts NoteOn and NoteOff events into the progress bar
 * and forwards them to songPlayer, then starts the processor in accept. When the count reaches the
 * total, a finish dialog is scheduled after the note fall duration, offering a replay, a mode
 * switch or the next song.
 */
package com.valtaza.piano.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 乐曲
 */

public class PianoSongTrainActivity extends BaseNoModelActivity<ActivityPianoSongTrainBinding> {

    /**
     * Static so that start can hand the list to the new instance without Intent extras; every
     * instance of this activity reads the same values.
     */
    private static List<MidFileBean> sPlaySongList;
    /**
     * Index into sPlaySongList; createMidiProcessorAndPlay returns without playing when it is
     * outside 0..size-1.
     */
    private static int sCurPlayPos;
    /**
     * Applied to songPlayer in initView; stays APPRECIATE if start was never called.
     */
    private static PianoSongPlayer.PlayMode sMode = PianoSongPlayer.PlayMode.APPRECIATE;

    /**
     * Processor for the current song, replaced on each load; its listeners are unregistered before
     * a new load or a mode switch so the old song no longer updates the views.
     */
    private MidiProcessor mProcessor;
    /**
     * Number of NoteOn plus NoteOff events seen, compared with the progress bar max (the MIDI's
     * note event total) to detect the end of the song.
     */
    private int mNoteEventCount;

    /**
     * Adds or removes one key, then passes the new ratio of visible keys to the seek bar so both
     * views agree; does nothing before the keyboard exists.
     */
    private void changeKeyCount(boolean isIncrease) {
        PianoKeyBoard keyBoard = mDataBinding.songPlayer.getPianoKeyBoard();
        if (keyBoard == null) {
            return;
        }
        int step = isIncrease ? 1 : -1;
        keyBoard.setKeyCount(keyBoard.getKeyCount() + step);
        mDataBinding.seekBar.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen());
    }

    private void createMidiProcessorAndPlay() {
        // Done before the list checks, so even an early return detaches the previous song's
        // listener.
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }

        if (sPlaySongList == null) {
            return;
        }

        if (sCurPlayPos < 0 || sCurPlayPos >= sPlaySongList.size()) {
            return;
        }

        MidFileBean song = sPlaySongList.get(sCurPlayPos);

        // Posted to the view so the text change is queued on the UI thread.
        mDataBinding.tvName.post(() -> mDataBinding.tvName.setText(song.getFileName()));

        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Stays false when opening or parsing throws, so accept does not start playback.
                boolean ret = false;
                try {
                    InputStream is;
                    // Asset songs are opened through AssetManager after converting the stored
                    // asset URI into an asset path; other songs are opened as content URIs through
                    // the ContentResolver.
                    if (song.isAssetFile()) {
                        String assetUriPath = song.getFileUriStr();
                        String assetName = AssetUtil.getAssetFilePathFromAssetUri(assetUriPath);
                        is = getAssets().open(assetName);
                    } else {
                        Uri uri = Uri.parse(song.getFileUriStr());
                        is = getContentResolver().openInputStream(uri);
                    }
                    MidiFile midi = new MidiFile(is);
                    // Posted because this code runs in doBackground; the bar's max becomes the end
                    // condition checked below.
                    mDataBinding.pbProgress.post(() -> {
                        mDataBinding.pbProgress.setMax(midi.getNoteEventsCount());
                        mDataBinding.pbProgress.setProgress(0);
                    });
                    MidiProcessor processor = new MidiProcessor(midi);
                    // Assigned before the listener is registered; accept starts mProcessor, so it
                    // starts whichever processor was assigned last.
                    mProcessor = processor;

                    processor.registerEventListener(new MidiEventListener() {
                        @Override
                        public void onStart(boolean fromBeginning) {
                            // A start from the beginning, such as after reset in playAgain, clears
                            // the count and the bar; a resume after stop keeps them.
                            if (fromBeginning) {
                                mNoteEventCount = 0;
                                mDataBinding.pbProgress.setProgress(mNoteEventCount);
                            }
                        }

                        @Override
                        public void onEvent(MidiEvent event, long ms) {
                            // Only NoteOn and NoteOff advance the count; all other event types are
                            // ignored.
                            if (event instanceof NoteOn) {
                                // noinspection ConstantConditions
                                mNoteEventCount++;
                                mDataBinding.pbProgress.setProgress(mNoteEventCount);
                                // The third argument to noteOn is true only when the first counted
                                // event is this NoteOn.
                                NoteOn noteOn = (NoteOn) event;
                                // noinspection ConstantConditions
                                mDataBinding.songPlayer.noteOn(noteOn.getNoteValue(), noteOn.getTick(), mNoteEventCount == 1);
                            } else if (event instanceof NoteOff) {
                                // noinspection ConstantConditions
                                mNoteEventCount++;
                                mDataBinding.pbProgress.setProgress(mNoteEventCount);
                                NoteOff noteOff = (NoteOff) event;
                                mDataBinding.songPlayer.noteOff(noteOff.getNoteValue(), noteOff.getTick());
                                // Completion is checked only after a NoteOff: with a max of 200,
                                // the 200th counted event stops playback only if it is a NoteOff.
                                if (mNoteEventCount >= mDataBinding.pbProgress.getMax()) {
                                    processor.stop();
                                    onNoteEventComplete();
                                }
                            }
                        }

                        // Left empty; the end of the song is detected by the event count instead.
                        @Override
                        public void onStop(boolean finish) {

                        }
                    }, MidiEvent.class);
                    ret = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                emitter.onNext(ret);
            }

            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    // Runs only after a successful parse, so a failed load leaves nothing playing.
                    mProcessor.start();
                }
            }
        });
    }

    /**
     * Relaunches this activity with the opposite mode and the same list and position, detaches the
     * listeners, then finishes this instance; start overwrites the static fields before finish
     * runs.
     */
    void handleClickTrainMode() {
        start(this, sPlaySongList, sCurPlayPos, sMode == PianoSongPlayer.PlayMode.APPRECIATE ?
                PianoSongPlayer.PlayMode.PRACTICE : PianoSongPlayer.PlayMode.APPRECIATE);
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    void onTrainModeClick(View view) {
        handleClickTrainMode();
    }

    void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Gives the seek bar its initial visible-key ratio once the keyboard exists.
     */
    void onKeyBoardLaidOut(PianoKeyBoard keyBoard) {
        mDataBinding.seekBar.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen());
    }

    /**
     * The seek bar moves the keyboard and onPianoMove moves the seek bar, so dragging either one
     * keeps both in step.
     */
    void onKeyCountRatioChange(float ratio) {
        mDataBinding.songPlayer.getPianoKeyBoard().move(ratio);
    }

    void onPianoMove(float x) {
        mDataBinding.seekBar.moveTo(x);
    }

    void onKeyCountIncrease(View view) {
        changeKeyCount(true);
    }

    void onKeyCountDecrease(View view) {
        changeKeyCount(false);
    }

    /**
     * Wraps around: with 3 songs, position 2 goes back to 0, then the new song is loaded and
     * played.
     */
    void next() {
        if (sCurPlayPos < sPlaySongList.size() - 1) {
            sCurPlayPos++;
        } else {
            sCurPlayPos = 0;
        }
        createMidiProcessorAndPlay();
    }

    /**
     * Does nothing when no song has loaded; otherwise it resets the processor and starts it again.
     */
    void playAgain() {
        if (mProcessor == null) {
            return;
        }
        mProcessor.reset();
        mProcessor.start();
    }

    /**
     * Waits the player's note fall duration so the last notes finish falling before the dialog
     * appears; the delayed task runs on the main handler.
     */
    private void onNoteEventComplete() {
        long delayMs = mDataBinding.songPlayer.getNoteFallDuration();
        ThreadUtils.getMainHandler().postDelayed(this::handleNoteEventFinish, delayMs);
    }

    /**
     * Listening finished: the left button replays the song, the right one switches to practice
     * through handleClickTrainMode, which finishes this activity.
     */
    private void showAppreciateFinishDialog() {
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.piano_appreciate_dialog_title))
                .content(getString(R.string.piano_appreciate_dialog_content))
                .showEventContainer(false)
                .leftBtnText(getString(R.string.piano_listen_again))
                .leftBtnListener(v -> {
                    playAgain();
                })
                .rightBtnText(getString(R.string.piano_have_try))
                .rightBtnTextColor(Color.BLUE)
                .rightBtnListener(v -> {
                    handleClickTrainMode();
                })
                .build()
                .show();
    }

    /**
     * Practice finished: shows the player's score, replays on the left button and moves to the
     * next song on the right.
     */
    private void showPracticeFinishDialog() {
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.piano_practise_dialog_title))
                .content(getString(R.string.piano_practise_dialog_content, mDataBinding.songPlayer.getScore()))
                .showEventContainer(false)
                .leftBtnText(getString(R.string.play_again))
                .leftBtnListener(v -> {
                    playAgain();
                })
                .rightBtnText(getString(R.string.next_song))
                .rightBtnTextColor(Color.BLUE)
                .rightBtnListener(v -> {
                    next();
                })
                .build()
                .show();
    }

    private void handleNoteEventFinish() {
        // The delayed task can arrive after the activity has closed, so it shows no dialog then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Uses the mode set on songPlayer in initView, which was taken from sMode.
        PianoSongPlayer.PlayMode mode = mDataBinding.songPlayer.getMode();
        if (mode == PianoSongPlayer.PlayMode.APPRECIATE) {
            showAppreciateFinishDialog();
        } else {
            showPracticeFinishDialog();
        }
    }

    /**
     * Sets the shared static fields, then launches; the list and mode must not be null, since
     * later code reads them without checks.
     */
    public static void start(Context context, @NonNull List<MidFileBean> midList, int curPlayPos,
                             @NonNull PianoSongPlayer.PlayMode mode) {
        Intent intent = IntentUtil.getIntent(context, PianoSongTrainActivity.class);
        sPlaySongList = midList;
        sCurPlayPos = curPlayPos;
        sMode = mode;
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });
        mDataBinding.ivAdd.setOnClickListener(v -> {
            onKeyCountIncrease(v);
        });
        mDataBinding.ivMinus.setOnClickListener(v -> {
            onKeyCountDecrease(v);
        });
        // The label names the other mode, the one a tap switches to.
        mDataBinding.tvMode.setText(sMode == PianoSongPlayer.PlayMode.APPRECIATE ? getString(R.string.piano_practice) : getString(R.string.piano_appreciate));
        mDataBinding.tvMode.setOnClickListener(v -> {
            onTrainModeClick(v);
        });
        mDataBinding.seekBar.setProgressChangeListener(ratio -> {
            onKeyCountRatioChange(ratio);
        });
        // Set before initData starts playback, so that handleNoteEventFinish later reads the same
        // mode back.
        mDataBinding.songPlayer.setMode(sMode);
        mDataBinding.songPlayer.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.songPlayer.setPianoMoveListener(x -> {
            onPianoMove(x);
        });
        mDataBinding.songPlayer.setAddPianoListener(keyBoard -> {
            onKeyBoardLaidOut(keyBoard);
        });
    }

    @Override
    public void initData() {
        // Loads and starts the song at sCurPlayPos.
        createMidiProcessorAndPlay();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_song_train;
    }

    /**
     * Stops playback while the activity is in the background; onResume calls start again whenever
     * a processor exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mProcessor != null) {
            mProcessor.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProcessor != null) {
            mProcessor.start();
        }
    }
}
