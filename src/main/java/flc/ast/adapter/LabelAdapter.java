/*
 * Renders text labels. The label equal to selectedLabel is marked selected, and every label except
 * the first gets a divider before it.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvLabelStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class LabelAdapter extends BaseDBRVAdapter<String, ItemRvLabelStyleBinding> {
    /**
     * Compared with equals against each label. While it is empty, no label is selected unless the
     * list holds an empty string. After changing it, rows must be rebound for the new selection to
     * show.
     */
    public String selectedLabel = "";

    public LabelAdapter() {
        super(R.layout.item_rv_label_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvLabelStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvLabelStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvLabel.setText(s);
        dataBinding.tvLabel.setSelected(selectedLabel.equals(s));
        // Position 0 hides its divider, so dividers only sit between labels: three labels show two
        // dividers.
        dataBinding.viewDivider.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
    }
}
