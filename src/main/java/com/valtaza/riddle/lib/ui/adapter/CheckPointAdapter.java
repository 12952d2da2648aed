package com.valtaza.riddle.lib.ui.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The level cells of one page of the level grid, drawn by CheckPointItemProvider. The bound page
 * number lets each cell number itself across pages. spanCount is the grid's column count.
 */
public class CheckPointAdapter extends StkProviderMultiAdapter<Object> {
    private int bindPage;

    public CheckPointAdapter(int spanCount) {
        super(1);
        addItemProvider(new CheckPointItemProvider());
    }

    public int getBindPage() {
        return bindPage;
    }

    public void setBindPage(int bindPage) {
        this.bindPage = bindPage;
    }
}
