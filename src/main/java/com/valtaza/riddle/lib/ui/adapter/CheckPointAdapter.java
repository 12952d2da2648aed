package com.valtaza.riddle.lib.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * The level cells of one page of the level grid. The bound page number lets each cell number
 * itself across pages.
 */
public class CheckPointAdapter extends BaseProviderMultiAdapter<Object> {
    private int bindPage;

    public CheckPointAdapter(int spanCount) {
        addItemProvider(new CheckPointItemProvider());
    }

    public int getBindPage() {
        return bindPage;
    }

    public void setBindPage(int bindPage) {
        this.bindPage = bindPage;
    }

    @Override
    protected int getItemType(List<?> data, int position) {
        return 1;
    }
}
