/*
 * Stand-in for the stark library's data-binding list adapter over BaseRecyclerViewAdapterHelper 3:
 * one item layout, each row held by a BaseDataBindingHolder. The app's bindings hold no variables
 * (every caller gives variable id 0), so convert() binds nothing and the subclasses fill the views.
 */
package stark.common.basic.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
    }

    @NonNull
    @Override
    protected BaseDataBindingHolder<DB> createBaseViewHolder(@NonNull View view) {
        return new BaseDataBindingHolder<>(view);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
    }
}
