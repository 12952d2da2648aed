/*
 * Plays a chosen MIDI song on a falling-note piano view, either for listening or for practice, and
 * in practice mode lets the user record audio and rename the recording. A caller fills the static
 * song list, index and mode through start, and initView and initData read them.
 * createMidiProcessorAndPlay parses the file on a background thread and routes its note events to
 * the song player and the progress bar. When the event count reaches the bar's maximum, a delayed
 * dialog offers to replay or move on. onPause and onResume stop and restart the processor, and
 * recorder state changes drive a once-a-second elapsed-time label.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.media.recorder.RecorderStateListener;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoTrainBinding;
import flc.ast.dialog.PianoPromptDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.dialog.RenameDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PianoTrainActivity extends BaseAc<ActivityPianoTrainBinding> implements RecorderStateListener {
    /**
     * Static so that start can hand the list, index and mode to the new instance without intent
     * extras; handleClickTrainMode relies on this to relaunch with the same list and position.
     */
    private static List<MidFileBean> pianoTrainList;
    private static int pianoTrainCurrentPos;
    private static PianoSongPlayer.PlayMode pianoTrainMode = PianoSongPlayer.PlayMode.APPRECIATE;

    private com.valtaza.media.recorder.AudioRecorder mRecorder;
    private Handler mHandler;

    /**
     * Changes the keyboard by exactly one key per tap and returns early when the player has no
     * keyboard yet.
     */
    private void changeKeyCount(boolean isAdd) {
        PianoKeyBoard pianoKeyBoard = mDataBinding.songPlayer.getPianoKeyBoard();
        if (pianoKeyBoard == null) {
            return;
        }
        int keyCount = pianoKeyBoard.getKeyCount();
        keyCount += isAdd ? 1 : -1;
        pianoKeyBoard.setKeyCount(keyCount);
        // The scroll view takes the keyboard's ratio of on-screen keys, so it has to be refreshed
        // after every count change to stay in step.
        mDataBinding.pianoScrollView.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    private MidiProcessor mProcessor;
    /**
     * Counts NoteOn and NoteOff events together; it is both the progress value and the completion
     * test, because the bar's maximum is the file's note event count.
     */
    private int mNoteEventCount;

    private void createMidiProcessorAndPlay() {
        // Detaching the old processor's listeners first keeps a previous song from still moving
        // the bar and keys once a new one loads.
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        if (pianoTrainList == null) {
            return;
        }
        // An out-of-range index or a missing list leaves nothing playing instead of throwing.
        if (pianoTrainCurrentPos < 0 || pianoTrainCurrentPos >= pianoTrainList.size()) {
            return;
        }
        MidFileBean midFileBean = pianoTrainList.get(pianoTrainCurrentPos);
        mDataBinding.tvBack.post(() -> setSongTitle(PianoTrainActivity.this, midFileBean));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean result = true;
                try {
                    InputStream in;
                    // Asset songs are opened from the app assets by the path taken from their
                    // asset URI; every other song is opened through the content resolver from its
                    // URI string.
                    if (midFileBean.isAssetFile()) {
                        in = getAssets().open(AssetUtil.getAssetFilePathFromAssetUri(midFileBean.getFileUriStr()));
                    } else {
                        in = getContentResolver().openInputStream(Uri.parse(midFileBean.getFileUriStr()));
                    }
                    MidiFile midiFile = new MidiFile(in);
                    // Posted to the UI thread from the background task; the maximum has to be set
                    // here because onEvent compares the running count against getMax.
                    mDataBinding.sbPianoProgress.post(() -> mDataBinding.sbPianoProgress.setMax((int) midiFile.getNoteEventsCount()));
                    MidiProcessor midiProcessor = new MidiProcessor(midiFile);
                    // Stored so that onPause, onResume, playAgain and the next load can reach it;
                    // it is only started in accept.
                    mProcessor = midiProcessor;
                    midiProcessor.registerEventListener(new MidiEventListener() {
                        @Override
                        public void onStart(boolean fromBeginning) {
                            // The counter is reset only when the processor reports a start from
                            // the beginning, so a restart in onResume keeps the progress already
                            // shown.
                            if (fromBeginning) {
                                mNoteEventCount = 0;
                                mDataBinding.sbPianoProgress.setProgress(mNoteEventCount);
                            }
                        }

                        @Override
                        public void onEvent(MidiEvent event, long ms) {
                            if (event instanceof NoteOn) {
                                mNoteEventCount++;
                                mDataBinding.sbPianoProgress.setProgress(mNoteEventCount);
                                NoteOn noteOn = (NoteOn) event;
                                // The last argument is true only for the first NoteOn after a
                                // reset, when the counter has just become 1.
                                mDataBinding.songPlayer.noteOn(noteOn.getNoteValue(), noteOn.getTick(), mNoteEventCount == 1);
                            } else if (event instanceof NoteOff) {
                                mNoteEventCount++;
                                mDataBinding.sbPianoProgress.setProgress(mNoteEventCount);
                                NoteOff noteOff = (NoteOff) event;
                                mDataBinding.songPlayer.noteOff(noteOff.getNoteValue(), noteOff.getTick());
                                // Completion is checked only on NoteOff. With a maximum of 200,
                                // the song ends on the NoteOff that brings the count to 200.
                                if (mNoteEventCount >= mDataBinding.sbPianoProgress.getMax()) {
                                    //播放完成
                                    midiProcessor.stop();
                                    onNoteEventComplete();
                                }
                            }
                        }

                        @Override
                        public void onStop(boolean forceStop) {
                        }
                    }, MidiEvent.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure to open or parse the file, the processor is cleared and false
                    // is emitted, so accept starts nothing.
                    mProcessor = null;
                    result = false;
                }
                emitter.onNext(result);
            }

            @Override
            public void accept(Boolean ret) {
                // A song that loads after the screen paused starts in onResume.
                if (ret && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    mProcessor.start();
                }
            }
        });
    }

    public static void setSongTitle(PianoTrainActivity activity, MidFileBean midFileBean) {
        activity.mDataBinding.tvBack.setText(midFileBean.getFileName());
    }

    /**
     * Switches mode by relaunching: start writes the opposite mode and the current index into the
     * static fields, then this instance drops its listeners and finishes, and the new instance's
     * initView reads the new mode.
     */
    public final void handleClickTrainMode() {
        //切换训练模式
        start(mContext, pianoTrainList, pianoTrainCurrentPos, pianoTrainMode == PianoSongPlayer.PlayMode.APPRECIATE ? PianoSongPlayer.PlayMode.PRACTICE : PianoSongPlayer.PlayMode.APPRECIATE);
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    /**
     * Wraps around; with three songs, index 2 goes to 0. createMidiProcessorAndPlay unregisters
     * the old processor's listeners before loading.
     */
    public final void next() {
        if (pianoTrainCurrentPos < pianoTrainList.size() - 1) {
            pianoTrainCurrentPos++;
        } else {
            pianoTrainCurrentPos = 0;
        }
        createMidiProcessorAndPlay();
    }

    private void onNoteEventComplete() {
        // Delayed by the note fall duration so the dialog appears only after the last falling note
        // has reached the keyboard; the finishing check covers the screen closing during that
        // delay.
        ThreadUtils.getMainHandler().postDelayed(() -> {
            //进入这里表示节奏播放完成
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // The mode is read from the song player, which initView set from the static field.
            if (mDataBinding.songPlayer.getMode() == PianoSongPlayer.PlayMode.APPRECIATE) {
                //赏章模式
                showAppreciateFinishDialog();
            } else {
                //练习模式
                showPracticeFinishDialog();
            }
        }, mDataBinding.songPlayer.getNoteFallDuration());
    }

    public final void playAgain() {
        if (mProcessor == null) {
            return;
        }
        // Calls reset before start; the progress counter is cleared in onStart only when the
        // processor reports a start from the beginning.
        mProcessor.reset();
        mProcessor.start();
    }

    private void showAppreciateFinishDialog() {
        PianoPromptDialog pianoPromptDialog = new PianoPromptDialog(this);
        pianoPromptDialog.setListener(new PianoPromptDialog.PianoPromptListener() {
            @Override
            public void onAgainCall() {
                //再播一遍
                playAgain();
            }

            @Override
            public void onTryCall() {
                //下一首
                next();
            }
        });
        pianoPromptDialog.show();
    }

    private void showPracticeFinishDialog() {
        PracticeDialog practiceDialog = new PracticeDialog(this);
        practiceDialog.setListener(new PracticeDialog.PracticeListener() {
            @Override
            public void onAgainCall() {
                playAgain();
            }

            @Override
            public void onNextCall() {
                next();
            }
        });
        // The score is read from the player at the moment the dialog is built.
        practiceDialog.setScore(mDataBinding.songPlayer.getScore());
        practiceDialog.show();
    }

    /**
     * Reschedules itself every 1000 ms until onStateChanged or onDestroy removes it. It shows the
     * stored duration plus the time since the current start; 5000 ms stored and a start 2500 ms
     * ago gives 7500 ms to format.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            com.valtaza.media.recorder.BaseAudioRecorder recorder = mRecorder;
            long duration = recorder.recordedDuration;
            if (recorder.state == RecorderState.RECORDING) {
                //录制中时，加上本次开始录制后经过的时间
                duration += System.currentTimeMillis() - recorder.startTime;
            }
            String time = TimeUtil.getMmss(duration);
            mDataBinding.tvRecordTime.setText(time);
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * From IDLE this starts recording; any other state stops it, but only after the minimum
     * duration. With the 3000 ms set in initData, the toast shows 3000 / 1000 = 3 seconds.
     */
    private void starOrStopRecording() {
        if (mRecorder.state == RecorderState.IDLE) {
            mRecorder.start();
        } else {
            if (!mRecorder.isReachMinDuration()) {
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecDuration / 1000));
                return;
            }
            mRecorder.stop();
            // Name and extension are split so the dialog edits only the base name and the
            // extension is put back on rename.
            String oldFileName = FileUtils.getFileNameNoExtension(mRecorder.recFilePath);
            String fileSuffix = FileUtils.getFileExtension(mRecorder.recFilePath);
            RenameDialog renameDialog = new RenameDialog(mContext);
            renameDialog.setListener(new RenameDialog.OnRenameListener() {
                @Override
                public void onRename(String newName) {
                    // An unchanged name closes the dialog and leaves the file as it is.
                    if (oldFileName.equals(newName)) {
                        renameDialog.dismiss();
                        return;
                    }
                    String newPath = mRecorder.getFolderPath() + File.separator + newName + "." + fileSuffix;
                    List<File> fs = FileUtils.listFilesInDir(mRecorder.getFolderPath());
                    // A name that matches the full path of a file already in the folder is
                    // rejected with a toast, and the dialog stays open so the user can try again.
                    for (File f : fs) {
                        if (f.getAbsolutePath().equals(newPath)) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            return;
                        }
                    }
                    // Only the new file name with the original extension is passed, so the file
                    // keeps its folder.
                    FileUtils.rename(mRecorder.recFilePath, newName + "." + fileSuffix);
                    renameDialog.dismiss();
                    ToastUtils.showShort(R.string.record_success);
                }
            });
            renameDialog.setCurrentFileName(oldFileName);
            renameDialog.show();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_train;
    }

    @Override
    public void initView() {
        // The handler is created here and drives the recording timer posted from onStateChanged.
        mHandler = new Handler();
        // Appreciate mode hides all recording controls, and only practice mode wires the record
        // button's click listener.
        if (pianoTrainMode == PianoSongPlayer.PlayMode.APPRECIATE) {
            mDataBinding.tvRecordTime.setVisibility(View.GONE);
            mDataBinding.ivPianoTrainMode.setImageResource(R.drawable.lianxi1);
            mDataBinding.ivPianoRecordList.setVisibility(View.GONE);
            mDataBinding.llRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.ivPianoTrainMode.setImageResource(R.drawable.xinshang1);
            mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
            mDataBinding.ivPianoRecordList.setVisibility(View.VISIBLE);
            mDataBinding.llRecord.setVisibility(View.VISIBLE);
            mDataBinding.llRecord.setOnClickListener(this);
        }
        // The progress bar is display-only; its value comes solely from the MIDI event listener.
        mDataBinding.sbPianoProgress.setEnabled(false);
        mDataBinding.sbPianoProgress.setClickable(false);

        // Two-way sync: dragging the scroll view moves the keyboard, and keyboard moves reported
        // by the player move the scroll view.
        mDataBinding.pianoScrollView.setProgressChangeListener(progress -> movePianoKeyBoard(PianoTrainActivity.this, progress));

        mDataBinding.songPlayer.setMode(pianoTrainMode);
        mDataBinding.songPlayer.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.songPlayer.setPianoMoveListener(progress -> moveScrollView(PianoTrainActivity.this, progress));
        mDataBinding.songPlayer.setAddPianoListener(pianoKeyBoard -> syncRatioKeyCount(PianoTrainActivity.this, pianoKeyBoard));
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivPianoTrainMode.setOnClickListener(this);
        mDataBinding.ivPianoTrainAdd.setOnClickListener(this);
        mDataBinding.ivPianoTrainReduce.setOnClickListener(this);
        mDataBinding.tvRecordTime.setOnClickListener(this);
        mDataBinding.ivPianoRecordList.setOnClickListener(this);
    }

    public static void syncRatioKeyCount(PianoTrainActivity activity, PianoKeyBoard pianoKeyBoard) {
        activity.mDataBinding.pianoScrollView.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    public static void moveScrollView(PianoTrainActivity activity, float progress) {
        activity.mDataBinding.pianoScrollView.moveTo(progress);
    }

    public static void movePianoKeyBoard(PianoTrainActivity activity, float progress) {
        activity.mDataBinding.songPlayer.getPianoKeyBoard().move(progress);
    }

    @Override
    public void initData() {
        // The recorder is a shared instance; the listener added here is removed and the recorder
        // released in onDestroy.
        mRecorder = com.valtaza.media.recorder.AudioRecorder.getInstance();
        mRecorder.setFolder("/pianoRec");
        mRecorder.minRecDuration = 3 * 1000;
        mRecorder.addListener(this);

        // Loading starts only after the recorder is configured, and playback begins in accept once
        // loading succeeds.
        createMidiProcessorAndPlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.ivPianoTrainMode:
                handleClickTrainMode();
                break;
            case R.id.llRecord:
                // Recording is toggled only after the audio permission is granted; a refusal does
                // nothing here.
                StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.audio_permission_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            starOrStopRecording();
                        }
                    })
                    .request();
                break;
            case R.id.ivPianoTrainAdd:
                changeKeyCount(true);
                break;
            case R.id.ivPianoTrainReduce:
                changeKeyCount(false);
                break;
            case R.id.ivPianoRecordList:
                startActivity(RecordListActivity.class);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 进入此类
     *
     * @param context         上下文
     * @param list            钢琴乐谱
     * @param currentPos      当前选中索引
     * @param trainMode       训练模式
     */
    public static void start(Context context, @NonNull List<MidFileBean> list, int currentPos, @NonNull PianoSongPlayer.PlayMode trainMode) {
        // The static fields are written before startActivity so the new instance reads them in
        // initView and initData; they stay set after this screen finishes.
        Intent intent = IntentUtil.getIntent(context, PianoTrainActivity.class);
        pianoTrainList = list;
        pianoTrainCurrentPos = currentPos;
        pianoTrainMode = trainMode;
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecorder.removeListener(this);
        mRecorder.release();
        // Removing the timer callback stops the elapsed-time task from rescheduling itself after
        // the screen is gone.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the screen: it is stopped here and started again in onResume, so music
        // never plays while the screen is paused.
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

    @Override
    public void onStateChanged(RecorderState state) {
        // Every state other than RECORDING stops the timer, resets the label to 00:00 and restores
        // the idle icon.
        if (state == RecorderState.RECORDING) {
            mDataBinding.ivRecord.setImageResource(R.drawable.red_rec);
            mHandler.post(mTaskUpdateTime);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.tvRecordTime.setText("00:00");
            mDataBinding.ivRecord.setImageResource(R.drawable.red_circle);
        }
    }
}
