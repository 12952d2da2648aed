/*
 * Shows a list of MIDI songs and starts PianoSongTrainActivity in appreciate or practice mode from
 * each row's buttons. Its list comes from setFileBeanList. A call made before the view exists only
 * keeps the list for initView, and a later call updates the adapter at once. Long-press deletion
 * works only while canDel is true, and it removes the song from the adapter and from
 * MidImportFileManager. A no-data view is shown whenever the adapter is empty.
 */
package com.valtaza.piano.lib.ui;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.databinding.FragmentPianoSongListBinding;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

public class PianoSongListFragment extends BaseNoModelFragment<FragmentPianoSongListBinding> implements OnItemLongClickListener {

    private List<MidFileBean> fileBeanList;
    private PianoSongAdapter mSongAdapter;

    private boolean canDel = false;

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_song_list;
    }

    @Override
    public void initView() {
        mDataBinding.rvSong.setLayoutManager(new LinearLayoutManager(getContext()));
        mSongAdapter = new PianoSongAdapter();

        mSongAdapter.setList(fileBeanList);

        // Only these two buttons inside a row are registered for child clicks, and
        // onItemClickCallback tells them apart by view id.
        mSongAdapter.addChildClickViewIds(R.id.btnAppreciate, R.id.btnPractice);
        mSongAdapter.setOnItemChildClickListener(this);

        mSongAdapter.setOnItemLongClickListener(this);

        mDataBinding.rvSong.setAdapter(mSongAdapter);

        checkShowNoData();
    }

    private void checkShowNoData() {
        if (mSongAdapter.getItemCount() > 0) {
            mDataBinding.includeNoData.noDataView.setVisibility(View.GONE);
        } else {
            mDataBinding.includeNoData.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both buttons pass the whole current list plus the tapped index, differing only in play
        // mode.
        if (view.getId() == R.id.btnAppreciate) {
            PianoSongTrainActivity.start(getContext(), mSongAdapter.getData(), position, PianoSongPlayer.PlayMode.APPRECIATE);
        } else if (view.getId() == R.id.btnPractice) {
            PianoSongTrainActivity.start(getContext(), mSongAdapter.getData(), position, PianoSongPlayer.PlayMode.PRACTICE);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The long-press is consumed even when deletion is off, so nothing else reacts to it.
        if (!canDel) {
            return true;
        }

        MidFileBean item = mSongAdapter.getItem(position);
        showDelDialog(item);
        return true;
    }

    private void showDelDialog(MidFileBean item) {
        new GeneralEvtDialog.Builder(getActivity())
            .content(getString(R.string.sure_del_this_record))
            .rightBtnTextColor(Color.BLUE)
            .rightBtnListener(v -> handleDeleteClick(item, v))
            .build()
            .show();
    }

    private void handleDeleteClick(MidFileBean item, View v) {
        // Removes the song from the shown list first, then from the stored import list, then
        // rechecks the empty view in case the last song went.
        mSongAdapter.remove(item);
        MidImportFileManager.getInstance().delMidFileBean(item);
        checkShowNoData();
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public void setFileBeanList(List<MidFileBean> fileBeanList) {
        this.fileBeanList = fileBeanList;
        // The adapter is null before initView, and the stored fileBeanList is picked up there
        // instead.
        if (mSongAdapter != null) {
            mSongAdapter.setList(fileBeanList);
            // Jumps back to the top so a newly chosen category does not open at the old scroll
            // offset.
            if (fileBeanList != null && fileBeanList.size() > 0) {
                mDataBinding.rvSong.scrollToPosition(0);
            }
            checkShowNoData();
        }
    }
}
