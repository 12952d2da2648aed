/*
 * Shows song categories as a vertical tab list and the songs of the chosen category in a
 * five-column grid, both fed from MidFileProvider. Both adapters report item clicks to this
 * activity, so onItemClickCallback tells them apart by adapter type. A tab click swaps the grid's
 * contents, and a song click opens PianoTrainActivity in appreciate mode. The grid starts with the
 * hot list, which is also what tab 0 loads.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import flc.ast.BaseAc;
import flc.ast.adapter.ModeTabAdapter;
import flc.ast.adapter.MusicListAdapter;
import flc.ast.databinding.ActivityMusicListBinding;

import java.util.Arrays;

import shushuo.gangqin.qwe.R;

import stark.common.basic.utils.FastClickUtil;

public class MusicListActivity extends BaseAc<ActivityMusicListBinding> {
    private ModeTabAdapter mModeTabAdapter;
    private MusicListAdapter mLibraryAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_music_list;
    }

    private void getTabData() {
        // Tab labels come from a string array, and their order must follow the position switch in
        // onItemClickCallback.
        String[] titles = getResources().getStringArray(R.array.note_classify_title);
        mModeTabAdapter.setList(Arrays.asList(titles));
    }

    @Override
    public void initView() {
        //分类标签
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        mModeTabAdapter = new ModeTabAdapter();
        mDataBinding.rvTab.setAdapter(mModeTabAdapter);
        mModeTabAdapter.setOnItemClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        //音乐列表
        mDataBinding.rvMusic.setLayoutManager(new GridLayoutManager(mContext, 5));
        mLibraryAdapter = new MusicListAdapter();
        mDataBinding.rvMusic.setAdapter(mLibraryAdapter);
        mLibraryAdapter.setOnItemClickListener(this);
        mLibraryAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getTabData();
        mLibraryAdapter.setNewInstance(MidFileProvider.getHot());
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ModeTabAdapter) {
            // A full refresh redraws the previously selected tab as well as the new one.
            mModeTabAdapter.setSelectedPosition(position);
            mModeTabAdapter.notifyDataSetChanged();
            // Positions 0 to 4 load hot, children, classic, dance and more. Any other position
            // leaves the grid unchanged.
            switch (position) {
                case 0:
                    mLibraryAdapter.setNewInstance(MidFileProvider.getHot());
                    break;
                case 1:
                    mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
                    break;
                case 2:
                    mLibraryAdapter.setNewInstance(MidFileProvider.getClassic());
                    break;
                case 3:
                    mLibraryAdapter.setNewInstance(MidFileProvider.getDance());
                    break;
                case 4:
                    mLibraryAdapter.setNewInstance(MidFileProvider.getMore());
                    break;
            }
        } else if (adapter instanceof MusicListAdapter) {//点击音乐
            // Passes the category's whole current list together with the tapped index, not just
            // the one song.
            PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), position, PianoSongPlayer.PlayMode.APPRECIATE);
        }
    }
}
