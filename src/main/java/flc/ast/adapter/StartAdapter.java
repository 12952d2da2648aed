package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvStartStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Shows a row of star icons and ignores their Integer items. Each star's selected state comes from
 * comparing its adapter position with selectedCount.
 */
public class StartAdapter extends BaseDBRVAdapter<Integer, ItemRvStartStyleBinding> {
    public StartAdapter() {
        super(R.layout.item_rv_start_style, 0);
    }

    /**
     * Defaults to 0, so the first star is lit until the value is set and the rows are rebound.
     */
    public int selectedCount;

    /**
     * Stars up to this index are lit; -1 lights none.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvStartStyleBinding> holder, Integer integer) {
        super.convert(holder, integer);
        ItemRvStartStyleBinding dataBinding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        // The comparison is inclusive: with selectedCount 2, positions 0, 1 and 2 are lit and
        // position 3 is not.
        dataBinding.ivStar.setSelected(position <= selectedCount);
    }
}
