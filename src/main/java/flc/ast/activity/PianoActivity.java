/*
 * Hosts an on-screen piano with a seek bar that scrolls the keyboard, buttons to add or remove
 * keys, and a control that records audio through the shared AudioRecorder. initData configures the
 * recorder and registers this activity as its listener. onStateChanged then starts or stops a
 * once-a-second timer showing the elapsed time. A record tap first asks for the microphone
 * permission, then starts recording, or stops it past the minimum length and offers to rename the
 * saved file.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.BaseAudioRecorder;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.media.recorder.RecorderStateListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoBinding;
import flc.ast.dialog.RenameDialog;

import java.io.File;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PianoActivity extends BaseAc<ActivityPianoBinding> implements RecorderStateListener {
    private Handler mHandler;
    private AudioRecorder mRecorder;
    /**
     * Shows recordedDuration plus, while still recording, the time since startTime. For example,
     * 5000 ms stored and a start 2500 ms ago gives 7500 ms. The task reposts itself every second
     * until onStateChanged removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            BaseAudioRecorder recorder = mRecorder;
            long durationMs = recorder.recordedDuration;
            if (recorder.state == RecorderState.RECORDING) {
                durationMs += System.currentTimeMillis() - recorder.startTime;
            }
            String time = TimeUtil.getMmss(durationMs);
            mDataBinding.tvRecordTime.setText(time);
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_piano;
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        mDataBinding.keyboardSeekBar.setProgressChangeListener(this::moveKeyboardByProgress);
        // The piano view supplies the ratio of keys on screen, and the seek bar must be given it
        // again whenever the key count changes.
        mDataBinding.keyboardSeekBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivPianoMusicList.setOnClickListener(this);
        mDataBinding.ivPianoRecordList.setOnClickListener(this);
        mDataBinding.ivPianoAdd.setOnClickListener(this);
        mDataBinding.ivPianoReduce.setOnClickListener(this);
        mDataBinding.llRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mRecorder = AudioRecorder.getInstance();
        mRecorder.setFolder("/pianoRec");
        // Recordings shorter than 3000 ms are refused when stopping; see startOrStopRecording.
        mRecorder.minRecDuration = 3000;
        mRecorder.addListener(this);
    }

    @Override
    public void onStateChanged(RecorderState state) {
        if (state == RecorderState.RECORDING) {
            mDataBinding.ivRecordState.setImageResource(R.drawable.red_rec);
            mHandler.post(mTaskUpdateTime);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.ivRecordState.setImageResource(R.drawable.red_circle);
            mDataBinding.tvRecordTime.setText("00:00");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPianoAdd:
                // Changing the key count changes the on-screen ratio, so the seek bar is updated
                // right after.
                mDataBinding.pianoView.setKeyCount(mDataBinding.pianoView.getKeyCount() + 1);
                mDataBinding.keyboardSeekBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
                break;
            case R.id.ivPianoReduce:
                mDataBinding.pianoView.setKeyCount(mDataBinding.pianoView.getKeyCount() - 1);
                mDataBinding.keyboardSeekBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
                break;
            case R.id.tvBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPianoRecordList:
                startActivity(RecordListActivity.class);
                break;
            case R.id.ivPianoMusicList:
                startActivity(MusicListActivity.class);
                break;
            case R.id.llRecord:
                // The callback handles only the granted case, so recording toggles only once
                // RECORD_AUDIO is granted.
                StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.audio_permission_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startOrStopRecording();
                    }
                }).request();
                break;
        }
    }

    private void startOrStopRecording() {
        if (mRecorder.state == RecorderState.IDLE) {
            mRecorder.start();
        } else if (!mRecorder.isReachMinDuration()) {
            // With the 3000 ms minimum, the message is formatted with 3 seconds.
            ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecDuration / 1000));
        } else {
            mRecorder.stop();
            // Name and extension are read from the finished file before the dialog opens, so a
            // rename keeps the extension.
            String fileOriName = FileUtils.getFileNameNoExtension(mRecorder.recFilePath);
            String fileSuffix = FileUtils.getFileExtension(mRecorder.recFilePath);
            RenameDialog dialog = new RenameDialog(mContext);
            dialog.setListener(new RenameDialog.OnRenameListener() {
                @Override
                public void onRename(String newName) {
                    // Entering the unchanged name just closes the dialog and leaves the file as it
                    // is.
                    if (fileOriName.equals(newName)) {
                        dialog.dismiss();
                        return;
                    }
                    // For a new name "song", the candidate is the recorder folder, a separator,
                    // "song", a dot and the original extension. It is compared with the absolute
                    // path of every file in that folder.
                    String newFilePath = mRecorder.getFolderPath() + File.separator + newName + "." + fileSuffix;
                    List<File> files = FileUtils.listFilesInDir(mRecorder.getFolderPath());
                    for (File file : files) {
                        String filePath = file.getAbsolutePath();
                        if (filePath.equals(newFilePath)) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            // Returning without dismissing keeps the dialog open so another name
                            // can be tried.
                            return;
                        }
                    }
                    // FileUtils.rename takes only the new file name and renames within the same
                    // folder.
                    FileUtils.rename(mRecorder.recFilePath, newName + "." + fileSuffix);
                    dialog.dismiss();
                    ToastUtils.showShort(R.string.record_success);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recorder is a shared instance, so the listener is removed before releasing it. The
        // timer is removed as well, so it cannot touch the views after destroy.
        mRecorder.removeListener(this);
        mRecorder.release();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void moveKeyboardByProgress(float progress) {
        // Seek bar progress is forwarded unchanged to the piano view to scroll the keys.
        mDataBinding.pianoView.move(progress);
    }
}
