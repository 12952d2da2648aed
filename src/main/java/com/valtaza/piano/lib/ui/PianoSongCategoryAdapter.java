/*
 * Shows song category names as a single-type list and marks one row as selected through the row
 * view's selected state.
 */
package com.valtaza.piano.lib.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PianoSongCategoryAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Index of the highlighted row, where -1 means none. Callers change it directly and must then
     * call notifyDataSetChanged so the rows rebind.
     */
    public int selectedPosition = -1;

    public PianoSongCategoryAdapter() {
        super(1);
        addItemProvider(new CategoryItemProvider());
    }

    private class CategoryItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_piano_song_category;
        }


        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            int position = helper.getAdapterPosition();
            // Only the row at selectedPosition is marked selected, and every other bound row is
            // cleared, so a reused view does not keep an old highlight.
            helper.itemView.setSelected(position == selectedPosition);
            TextView tv = helper.getView(R.id.tvName);
            tv.setText(item);
        }
    }
}
