/*
 * Shows a KindItem's name in the tvName view of an item_riddle_kind row.
 */
package com.valtaza.riddle.lib.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.riddle.lib.ui.bean.KindItem;

import shushuo.gangqin.qwe.R;

public class KindItemProvider extends BaseItemProvider<KindItem> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_riddle_kind;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KindItem item) {
        // Only the name is bound; a recycled row gets its text replaced on each bind.
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
    }
}
