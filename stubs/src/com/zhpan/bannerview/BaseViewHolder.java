// Stand-in for the banner library's BaseViewHolder: one page's view, with its child views found
// by id and kept for later look-ups.
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {

    public final View itemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
