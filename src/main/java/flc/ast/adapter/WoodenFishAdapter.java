/*
 * Shows a list of drawable resource ids as images. A selection mark appears only on the row at
 * selectedPosition.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvWoodenFishStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class WoodenFishAdapter extends BaseDBRVAdapter<Integer, ItemRvWoodenFishStyleBinding> {
    public WoodenFishAdapter() {
        super(R.layout.item_rv_wooden_fish_style, 0);
    }

    /**
     * Defaults to 0. Callers set it and must rebind the affected rows for the mark to move.
     */
    public int selectedPosition;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvWoodenFishStyleBinding> holder, Integer integer) {
        super.convert(holder, integer);
        ItemRvWoodenFishStyleBinding dataBinding = holder.getDataBinding();
        // Each Integer item must be a drawable resource id, since it goes straight to
        // setImageResource.
        dataBinding.ivFish.setImageResource(integer);
        // GONE takes the mark's space away on unselected rows.
        dataBinding.ivSelected.setVisibility(selectedPosition == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
    }
}
