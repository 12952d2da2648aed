/*
 * Lists saved recordings and lets the user play, stop, delete, rename or share them. loadRecFile
 * reads the "/pianoRec" folder in the background through RxUtil, sorts it newest first, and gives
 * the result to the adapter on the callback. The adapter's playingFile and playing fields are the
 * state shared with the rows. The play tap sets playingFile once the source loads, the player
 * callbacks flip playing, and each change is followed by a full list refresh. The more-menu
 * branches into delete, rename or share, each acting on the tapped File.
 */
package com.valtaza.piano.lib.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.piano.lib.databinding.FragmentPianoRecListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PianoRecFragment extends BaseNoModelFragment<FragmentPianoRecListBinding> {

    private SimpleAudioPlayer mAudioPlayer;
    private PianoRecFileAdapter mRecFileAdapter;

    /**
     * The empty-state view is shown whenever the adapter has no items, for example after the last
     * file is deleted.
     */
    private void checkToShowNoData() {
        if (mRecFileAdapter.getItemCount() <= 0) {
            mDataBinding.includeNoData.llNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.includeNoData.llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The player callbacks only toggle playing. playingFile is set separately when a source
        // loads, so after playback ends the last file stays recorded but shows the play icon
        // again.
        mAudioPlayer = new SimpleAudioPlayer();
        mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
            @Override
            public void onPlayStart() {
                mRecFileAdapter.playing = true;
                mRecFileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayEnd() {
                mRecFileAdapter.playing = false;
                mRecFileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayErr() {
                mRecFileAdapter.playing = false;
                mRecFileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        mDataBinding.rvRecList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecFileAdapter = new PianoRecFileAdapter();
        // Only these two child views route taps to onItemClickCallback, which tells them apart by
        // view id.
        mRecFileAdapter.addChildClickViewIds(R.id.ivPlayStop, R.id.ivMore);
        mRecFileAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvRecList.setAdapter(mRecFileAdapter);
        loadRecFile();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_rec_list;
    }

    private void loadRecFile() {
        // The loading dialog opened here is dismissed in accept once the sorted list arrives.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // Uses the same folder as the recording screen, so both screens list and write the
                // same files.
                AudioRecorder.getInstance().setFolder("/pianoRec");
                List<File> fileList = FileUtils.listFilesInDir(AudioRecorder.getInstance().getFolderPath());
                // Lists with zero or one file are already in order and skip sorting.
                if (fileList.size() > 1) {
                    File[] files = new File[fileList.size()];
                    fileList.toArray(files);
                    // newest first
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // The arguments are swapped to sort in descending order: a file
                            // modified at 200 comes before one modified at 100.
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    });
                    // The same list object is reused: it is cleared and refilled in sorted order,
                    // then emitted.
                    fileList.clear();
                    Collections.addAll(fileList, files);
                }
                emitter.onNext(fileList);
            }

            @Override
            public void accept(List<File> fileList) {
                dismissDialog(500);
                mRecFileAdapter.setNewInstance(fileList);
                checkToShowNoData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and set to null along with the view; the null check guards
        // against a second call.
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivPlayStop) {
            File file = mRecFileAdapter.getItem(position);
            // Playback stops only when the tapped row is the current file and is still playing.
            // Any other case, including tapping a different row, starts the tapped file.
            boolean isStart = file != mRecFileAdapter.playingFile || !mRecFileAdapter.playing;
            if (!isStart) {
                mAudioPlayer.stop();
                mRecFileAdapter.playing = false;
                mRecFileAdapter.notifyDataSetChanged();
                return;
            }
            mAudioPlayer.play(new SimpleAudioPlayer.ISourceLoader() {
                @Override
                public void onLoadSource(@NonNull MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.setDataSource(file.getAbsolutePath());
                        // playingFile changes only after setDataSource succeeds; on an exception
                        // it keeps the previous file.
                        mRecFileAdapter.playingFile = file;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (view.getId() == R.id.ivMore) {
            showMoreMenu(view, mRecFileAdapter.getItem(position));
        }
    }

    private void showMoreMenu(View target, final File file) {
        // The menu order matters, because onSelect maps index 0 to delete, 1 to rename, and
        // anything else to share.
        int[] menuStrRes = new int[]{
            R.string.delete,
            R.string.rename,
            R.string.share
        };
        String[] menus = new String[menuStrRes.length];
        for (int i = 0; i < menuStrRes.length; ++i) {
            menus[i] = getResources().getString(menuStrRes[i]);
        }
        new XPopup.Builder(getContext())
            .hasShadowBg(false)
            .isTouchThrough(true)
            .isDestroyOnDismiss(true)
            .atView(target)
            .isCenterHorizontal(false)
            .asAttachList(menus, null, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    if (position == 0) {
                        showDelDialog(file);
                    } else if (position == 1) {
                        showRenameDialog(file);
                    } else {
                        IntentUtil.shareFile(getContext(), file.getAbsolutePath());
                    }
                }
            })
            .show();
    }

    private void showRenameDialog(final File file) {
        PianoRenameDialog dialog = new PianoRenameDialog(getContext());
        String fileName = FileUtils.getFileNameNoExtension(file.getAbsolutePath());
        String ext = FileUtils.getFileExtension(file.getAbsolutePath());
        dialog.setFileName(fileName);
        dialog.setListener(new PianoRenameDialog.Listener() {
            @Override
            public void onConfirm(String newName) {
                if (fileName.equals(newName)) {
                    dialog.dismiss();
                    return;
                }
                // The new path stays in the file's own parent folder and keeps the original
                // extension.
                String newPath = file.getParentFile().getAbsolutePath() + File.separator + newName + "." + ext;
                // Duplicates are checked against the adapter's current list rather than by
                // scanning the disk again.
                for (File file : mRecFileAdapter.getData()) {
                    if (file.getAbsolutePath().equals(newPath)) {
                        ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                        return;
                    }
                }
                String newFileName = newName + "." + ext;
                // The row is replaced with a File for the new path only if the rename succeeds;
                // the dialog closes either way.
                if (FileUtils.rename(file, newFileName)) {
                    mRecFileAdapter.setData(mRecFileAdapter.getItemPosition(file), new File(newPath));
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void showDelDialog(final File file) {
        new GeneralEvtDialog.Builder(getActivity())
            .content(getString(R.string.sure_del_this_record))
            .rightBtnTextColor(Color.BLUE)
            .rightBtnListener(view -> {
                // Deletes the file on disk, removes its row, then re-checks whether the
                // empty-state view should appear.
                FileUtils.delete(file);
                mRecFileAdapter.remove(file);
                checkToShowNoData();
            })
            .build()
            .show();
    }
}
