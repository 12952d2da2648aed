/*
 * Shows a list of plain joke strings, one per row, each set directly into the row's tvJoke view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvJokeStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class JokeAdapter extends BaseDBRVAdapter<String, ItemRvJokeStyleBinding> {
    public JokeAdapter() {
        super(R.layout.item_rv_joke_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvJokeStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvJokeStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvJoke.setText(s);
    }
}
