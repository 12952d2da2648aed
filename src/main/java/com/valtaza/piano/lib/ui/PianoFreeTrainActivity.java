/*
 * A free-play piano screen that can also record what is played. initData sets up the shared
 * AudioRecorder to write into the "/pianoRec" folder with a 3000 ms minimum length, and registers
 * this activity for state callbacks. The record button toggles: from IDLE it requests the
 * microphone permission and starts recording; in any other state it enforces the minimum length,
 * stops, and opens a rename dialog. Cancelling that dialog deletes the recording. onStateChanged
 * swaps the record icon and runs a pulse animation. The seek bar and the piano view stay in sync
 * through the ratio of keys visible on screen.
 */
package com.valtaza.piano.lib.ui;

import android.Manifest;
import android.graphics.Color;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.media.recorder.RecorderStateListener;
import com.valtaza.piano.lib.databinding.ActivityPianoFreeTrainBinding;

import java.io.File;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.GeneralEvtDialog;

public class PianoFreeTrainActivity extends BaseNoModelActivity<ActivityPianoFreeTrainBinding>
    implements RecorderStateListener {

    void clickAdd() {
        // Changing the key count changes how much of the keyboard fits on screen, so the seek
        // bar's ratio is refreshed right after.
        mDataBinding.pianoView.setKeyCount(mDataBinding.pianoView.getKeyCount() + 1);
        mDataBinding.seekBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    void clickMinus() {
        mDataBinding.pianoView.setKeyCount(mDataBinding.pianoView.getKeyCount() - 1);
        mDataBinding.seekBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    /**
     * Set in initData, so it must exist before any click handler runs; it is released in
     * onDestroy.
     */
    private AudioRecorder mRecorder;

    void clickRecord() {
        // Only IDLE starts a new recording. Every other state takes the stop-and-rename path.
        if (mRecorder.state == RecorderState.IDLE) {
            String[] perms = {Manifest.permission.RECORD_AUDIO};
            PermissionUtils permissionUtils = PermissionUtils.permission(perms);
            permissionUtils.callback((isAllGranted, grantedList, deniedForeverList, deniedList) -> {
                if (isAllGranted) {
                    mRecorder.start();
                } else {
                    // A plain denial shows nothing. A permanent denial shows a dialog whose right
                    // button opens the app's settings page, because the system prompt cannot be
                    // shown again.
                    if (deniedForeverList.size() > 0) {
                        new GeneralEvtDialog.Builder(PianoFreeTrainActivity.this)
                            .content(getString(R.string.piano_req_rec_audio_per_tip))
                            .leftBtnText(getString(R.string.refuse))
                            .rightBtnText(getString(R.string.to_open))
                            .rightBtnTextColor(Color.BLUE)
                            .rightBtnListener(v -> PermissionUtils.launchAppDetailsSettings())
                            .build()
                            .show();
                    }
                }
            });
            permissionUtils.request();
        } else {
            // minRecDuration is in milliseconds and is divided by 1000 for the message, so 3000
            // shows as 3. A recording that is too short keeps running.
            if (!mRecorder.isReachMinDuration()) {
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecDuration / 1000L));
                return;
            }
            mRecorder.stop();
            PianoRenameDialog dlg = new PianoRenameDialog(this);
            // The base name and the extension are split apart so the dialog edits only the name;
            // the original extension is added back when building the new path.
            String fileName = FileUtils.getFileNameNoExtension(mRecorder.recFilePath);
            String ext = FileUtils.getFileExtension(mRecorder.recFilePath);
            dlg.setFileName(fileName);
            dlg.setListener(new PianoRenameDialog.Listener() {
                @Override
                public void onConfirm(String newName) {
                    // Confirming the same name just closes the dialog and keeps the file as it is.
                    if (fileName.equals(newName)) {
                        dlg.dismiss();
                        return;
                    }
                    String newFilePath = mRecorder.getFolderPath() + File.separator + newName + "." + ext;
                    // Any file in the recorder folder with exactly the target path blocks the
                    // rename, and the dialog stays open so another name can be tried.
                    List<File> files = FileUtils.listFilesInDir(mRecorder.getFolderPath());
                    for (File file : files) {
                        if (file.getAbsolutePath().equals(newFilePath)) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            return;
                        }
                    }
                    // rename is given only the new file name, so the file stays in its current
                    // folder.
                    FileUtils.rename(mRecorder.recFilePath, newName + "." + ext);
                    dlg.dismiss();
                }

                @Override
                public void onCancel() {
                    // Cancel discards the new recording entirely by deleting its file.
                    FileUtils.delete(mRecorder.recFilePath);
                }
            });
            dlg.show();
        }
    }

    @Override
    public void initData() {
        mRecorder = AudioRecorder.getInstance();
        mRecorder.setFolder("/pianoRec");
        // Minimum length in milliseconds, read by isReachMinDuration and shown in seconds in the
        // too-short message.
        mRecorder.minRecDuration = 3000;
        mRecorder.addListener(this);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivSongList.setOnClickListener(v -> startActivity(PianoSongListActivity.class));
        mDataBinding.ivAdd.setOnClickListener(v -> clickAdd());
        mDataBinding.ivMinus.setOnClickListener(v -> clickMinus());
        mDataBinding.ivRecord.setOnClickListener(v -> clickRecord());
        mDataBinding.ivRecList.setOnClickListener(v -> startActivity(PianoRecListActivity.class));
        // Seek bar progress moves the visible window of keys across the piano.
        mDataBinding.seekBar.setProgressChangeListener(progress -> mDataBinding.pianoView.move(progress));
        // Sets the initial ratio so the seek bar matches the starting key count.
        mDataBinding.seekBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_free_train;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared recorder before releasing it, so its callbacks no longer
        // reach this destroyed activity.
        mRecorder.removeListener(this);
        mRecorder.release();
    }

    @Override
    public void onStateChanged(RecorderState state) {
        // RECORDING shows the stop icon and the pulse; any other state restores the record icon
        // and clears the animation.
        if (state == RecorderState.RECORDING) {
            mDataBinding.ivRecord.setImageResource(R.drawable.ic_piano_record_stop);
            startRecAnim();
        } else {
            mDataBinding.ivRecord.setImageResource(R.drawable.ic_piano_record);
            mDataBinding.ivRecord.clearAnimation();
        }
    }

    /**
     * Scale and alpha both go from 1 to 0.5, with scaling about the view's centre, and each
     * reverses and repeats forever. The 1000 ms duration is set on the set, so one shrink-and-grow
     * cycle takes 2 seconds.
     */
    private void startRecAnim() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.5f,
            1, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setDuration(1000);
        mDataBinding.ivRecord.startAnimation(animationSet);
    }
}
