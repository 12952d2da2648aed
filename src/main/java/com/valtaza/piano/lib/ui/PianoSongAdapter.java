/*
 * Lists MIDI song entries in a RecyclerView through one item provider of view type 1, which
 * matches the single type passed to the base constructor.
 */
package com.valtaza.piano.lib.ui;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.midi.lib.model.MidFileBean;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PianoSongAdapter extends StkProviderMultiAdapter<MidFileBean> {

    public PianoSongAdapter() {
        super(1);
        addItemProvider(new SongItemProvider());
    }

    private class SongItemProvider extends BaseItemProvider<MidFileBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_piano_song;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MidFileBean item) {
            // Rows are numbered from 1, so adapter position 0 with file name "Canon" shows "1
            // 、Canon".
            helper.setText(R.id.tvName, (helper.getAdapterPosition() + 1) + " 、" + item.getFileName());
        }
    }
}
