/*
 * Binds KindItem entries to the shared guess item layout and writes each item's name into tvName.
 * Nothing else about the item is shown.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.riddle.lib.ui.bean.KindItem;

import flc.ast.databinding.ItemRvGuessStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class GuessClassifyAdapter extends BaseDBRVAdapter<KindItem, ItemRvGuessStyleBinding> {
    public GuessClassifyAdapter() {
        super(R.layout.item_rv_guess_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvGuessStyleBinding> holder, KindItem kindItem) {
        // The base convert runs first. The only per-item work here is setting the name, so no
        // other view in the row changes per item.
        super.convert(holder, kindItem);
        ItemRvGuessStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(kindItem.getName());
    }
}
