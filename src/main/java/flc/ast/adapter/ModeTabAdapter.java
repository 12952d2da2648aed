/*
 * Renders tab names. The tab at selectedPosition gets a selected background and white text; every
 * other tab gets an unselected background and a fixed dark text color.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvNoteTabStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ModeTabAdapter extends BaseDBRVAdapter<String, ItemRvNoteTabStyleBinding> {
    public ModeTabAdapter() {
        super(R.layout.item_rv_note_tab_style, 0);
    }

    /**
     * Defaults to 0, so the first tab is highlighted until it is set. A value outside the list's
     * range highlights no tab.
     */
    public int selectedPosition;

    /**
     * Only stores the index. Rows must be rebound, for example by notifying the adapter, before
     * the highlight moves.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvNoteTabStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvNoteTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvTabName.setText(s);
        // Both branches set the background and the color, so a recycled row never keeps an earlier
        // tab's highlight.
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.viewTabBg.setSelected(true);
            dataBinding.tvTabName.setTextColor(Color.WHITE);
        } else {
            dataBinding.viewTabBg.setSelected(false);
            dataBinding.tvTabName.setTextColor(Color.parseColor("#333333"));
        }
    }
}
