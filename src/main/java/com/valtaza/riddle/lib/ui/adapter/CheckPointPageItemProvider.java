/*
 * Binds one page of the level pager by giving that page's item list to a fresh six-column grid and
 * CheckPointAdapter. The adapter is told its page number, which CheckPointItemProvider reads to
 * number each cell. Cell clicks go to the outer adapter's item-click listener.
 */
package com.valtaza.riddle.lib.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.riddle.lib.ui.bean.CheckPointPageItem;

import shushuo.gangqin.qwe.R;

public class CheckPointPageItemProvider extends BaseItemProvider<CheckPointPageItem> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_riddle_check_point_page;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckPointPageItem item) {
        RecyclerView rvCheckPoint = helper.getView(R.id.rvCheckPoint);
        // A new layout manager and adapter on every bind keep a recycled page view from showing
        // the previous page's cells.
        rvCheckPoint.setLayoutManager(new GridLayoutManager(getContext(), 6));
        CheckPointAdapter adapter = new CheckPointAdapter(6);
        // The page must be set before the grid binds cells, because cell numbering reads it.
        adapter.setBindPage(item.getPage());
        adapter.setNewInstance(item.getDataList());
        adapter.setOnItemClickListener(getAdapter().getOnItemClickListener());
        rvCheckPoint.setAdapter(adapter);
    }
}
