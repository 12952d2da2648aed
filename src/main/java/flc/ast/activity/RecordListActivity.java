/*
 * Lists the audio recordings in the recorder's "/pianoRec" folder, newest first, and lets the user
 * open, rename or delete each one. initData calls getRecordListData, which scans the folder in
 * RxUtil's doBackground and hands the AudioBean list to accept, which shows either the list or the
 * empty view. Taps reach onItemClickCallback: a tap on the flEdit area opens EditPopup with a
 * MyRecordEditListener that holds this activity and the row position, and any other tap opens the
 * file. The delete and rename dialogs change the file on disk and the adapter item at the same
 * position. The audio player's listener redraws the row at tmpPos, and playback is paused in
 * onPause and stopped in onDestroy.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.media.recorder.AudioRecorder;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.databinding.ActivityRecordListBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.popup.EditPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class RecordListActivity extends BaseAc<ActivityRecordListBinding> {

    /**
     * Holds the AudioBean rows; every position handed to the dialogs, the popup listener and the
     * player listener is an index into its data.
     */
    public RecordListAdapter mRecordListAdapter;
    /**
     * Row the player listener updates; -1 means no row, and both listener methods skip their work
     * while it is -1.
     */
    private int tmpPos;
    /**
     * Created in initView; onDestroy calls isPlaying on it without a null check, so initView must
     * have run first.
     */
    private IAudioPlayer mAudioPlayer;

    /**
     * Get record list data.
     */
    private void getRecordListData() {
        // The folder scan and duration reads happen in doBackground, and the resulting list is
        // passed once to accept, which updates the views.
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> audioBeanList = new ArrayList<>();
                // The folder must be set before getFolderPath is read, so the scan looks in
                // "/pianoRec".
                AudioRecorder.getInstance().setFolder("/pianoRec");
                List<File> fileList = FileUtils.listFilesInDir(AudioRecorder.getInstance().getFolderPath());
                // Zero or one file needs no ordering, so sorting is skipped then.
                if (fileList.size() > 1) {
                    File[] files = fileList.toArray(new File[0]);
                    // newest files first
                    Comparator<File> comparator = new Comparator<File>() {
                        @Override
                        public int compare(File f1, File f2) {
                            // Returns only the sign instead of casting the long difference to int,
                            // which could overflow. Example: f1 modified at 2000 ms and f2 at 1000
                            // ms gives diff 1000, so the result is -1 and f1 sorts first.
                            long diff = f1.lastModified() - f2.lastModified();
                            if (diff > 0) {
                                return -1;
                            } else if (diff == 0) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    };
                    Arrays.sort(files, comparator);
                    // The sorted array is copied into an ArrayList rather than used through the
                    // fixed-size list that Arrays.asList returns.
                    fileList = new ArrayList<>(Arrays.asList(files));
                }

                for (File file : fileList) {
                    AudioBean audioBean = new AudioBean();
                    audioBean.setPath(file.getPath());
                    audioBean.setName(file.getName());
                    // Reads each file's duration, which is one reason the whole loop runs in the
                    // background.
                    audioBean.setDuration(MediaUtil.getDuration(file.getPath()));
                    // Stored in seconds, while lastModified is in milliseconds; for example 5500
                    // ms becomes 5.
                    audioBean.setDateModified(file.lastModified() / 1000);
                    audioBeanList.add(audioBean);
                }

                emitter.onNext(audioBeanList);
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                // On a null or empty result only the visibility changes; the adapter keeps
                // whatever rows it already had.
                if (audioBeans == null || audioBeans.size() == 0) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvRecord.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvRecord.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mRecordListAdapter.setList(audioBeans);
                }
            }
        });
    }

    /**
     * Delete Dialog
     *
     * @param position Position in list.
     */
    public final void showDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.IListener() {
            @Override
            public void onConfirm() {
                // The file is deleted before its row is removed, while getItem(position) still
                // refers to the row that was confirmed.
                FileUtils.delete(mRecordListAdapter.getItem(position).getPath());
                mRecordListAdapter.removeAt(position);
                // Removing the last row switches to the empty view, the same state accept shows
                // for an empty folder.
                if (mRecordListAdapter.getData().isEmpty()) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvRecord.setVisibility(View.GONE);
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Rename dialog
     *
     * @param position Position in list.
     */
    public final void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        // Base name without extension; it fills the dialog field and is compared with the entered
        // name to detect "no change".
        String prefix = FileUtils.getFileNameNoExtension(mRecordListAdapter.getItem(position).getPath());
        renameDialog.setListener(new RenameDialog.OnRenameListener() {
            @Override
            public void onRename(String name) {
                // An unchanged name closes the dialog without touching the disk.
                if (prefix.equals(name)) {
                    renameDialog.dismiss();
                } else {
                    // The user edits only the base name and the old extension is reused; for
                    // example "take1.mp3" renamed to "song" becomes "song.mp3".
                    String ext = FileUtils.getFileExtension(mRecordListAdapter.getItem(position).getPath());
                    boolean nameTaken = false;
                    // A case-sensitive equals check against every listed file name; on a match a
                    // toast is shown and the dialog stays open.
                    for (AudioBean audioBean : mRecordListAdapter.getData()) {
                        if (audioBean.getName().equals(name + "." + ext)) {
                            nameTaken = true;
                            break;
                        }
                    }
                    if (nameTaken) {
                        ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                    } else {
                        RxUtil.create(new RxUtil.Callback<Boolean>() {
                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                // The rename runs in the background and its boolean result decides
                                // in accept whether the row changes.
                                emitter.onNext(FileUtils.rename(mRecordListAdapter.getItem(position).getPath(), name + "." + ext));
                            }

                            @Override
                            public void accept(Boolean renamed) {
                                // A rename that fails on disk leaves the item as it was.
                                if (!renamed) {
                                    renameDialog.dismiss();
                                    return;
                                }
                                // Both name and path must change so that later opens, renames and
                                // deletes use the new file.
                                mRecordListAdapter.getItem(position).setName(name + "." + ext);
                                String path = mRecordListAdapter.getItem(position).getPath();
                                // directory part of the path, including the trailing separator
                                String dir;
                                int lastIndexOf;
                                // Keeps everything up to the last separator. Example:
                                // "/x/pianoRec/take1.mp3" has its last "/" at index 11, so dir is
                                // "/x/pianoRec/" and the new path is "/x/pianoRec/song.mp3".
                                if (!StringUtils.isSpace(path) && (lastIndexOf = path.lastIndexOf(File.separator)) != -1) {
                                    dir = path.substring(0, lastIndexOf + 1);
                                } else {
                                    // With a blank path or no separator, the new path is just the
                                    // new file name.
                                    dir = "";
                                }
                                mRecordListAdapter.getItem(position).setPath(dir + name + "." + ext);
                                // Only the renamed row is redrawn.
                                mRecordListAdapter.notifyItemChanged(position);
                                renameDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
        // Fills the field with the current base name before the dialog is shown.
        renameDialog.setCurrentFileName(prefix);
        renameDialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initView() {
        tmpPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean playing) {
                // Marks the tracked row as selected while playing and unselected when playback
                // stops, then redraws it.
                if (tmpPos != -1) {
                    mRecordListAdapter.getItem(tmpPos).setSelected(playing);
                    mRecordListAdapter.notifyItemChanged(tmpPos);
                }
            }

            @Override
            public void onUpdatePlayTime(int playTime, int totalTime) {
                if (tmpPos != -1) {
                    // At play time 0 the row is marked selected again; every time update redraws
                    // the tracked row.
                    if (playTime == 0) {
                        mRecordListAdapter.getItem(tmpPos).setSelected(true);
                    }
                    mRecordListAdapter.notifyItemChanged(tmpPos);
                }
            }
        });

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordListAdapter = new RecordListAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordListAdapter);
        // Registering flEdit as a child-click id lets taps on it be told apart from taps on the
        // rest of the row.
        mRecordListAdapter.addChildClickViewIds(R.id.flEdit);
        mRecordListAdapter.setOnItemChildClickListener(this);
        mRecordListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getRecordListData();
    }

    @Override
    public void onClick(View v) {
        // Taps arriving too quickly after another are ignored; clicks other than the back button
        // go to the base class.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player only if it is still playing when the activity goes away.
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps on the edit area open the popup; taps anywhere else on the row open the recording.
        if (view.getId() == R.id.flEdit) {
            EditPopup editPopup = new EditPopup(mContext);
            // The row position is captured when the popup is created.
            editPopup.setListener(new MyRecordEditListener(this, position));
            // Anchored to the tapped view, with no dimmed background, and closed by a touch
            // outside.
            new XPopup.Builder(this).atView(view).hasShadowBg(false).
                    dismissOnTouchOutside(true).asCustom(editPopup).show();
        } else {
            // Opens the recording's file through IntentUtil.
            IntentUtil.openDoc(mContext, mRecordListAdapter.getItem(position).getPath());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        if (mAudioPlayer != null) mAudioPlayer.pause();
    }

    /**
     * Tells EditPopup which activity and row its rename, share and delete act on.
     */
    public static class MyRecordEditListener implements EditPopup.EditListener {
        /**
         * The activity whose dialogs and adapter the popup's actions use.
         */
        public final RecordListActivity activity;
        /**
         * The row index captured when the popup was opened.
         */
        public final int position;

        public MyRecordEditListener(RecordListActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }
    }
}
