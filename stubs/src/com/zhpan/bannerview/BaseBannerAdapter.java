// Stand-in for the banner library's BaseBannerAdapter: names the page layout and binds one item
// of the banner's data to a page.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBannerAdapter<T> {

    public abstract int getLayoutId(int viewType);

    /** Binds data (item position of pageSize items) to the page in holder. */
    protected abstract void a(BaseViewHolder holder, T data, int position, int pageSize);

    View createPage(ViewGroup parent, T data, int position, int pageSize) {
        View page = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(0), parent, false);
        a(new BaseViewHolder(page), data, position, pageSize);
        return page;
    }
}
