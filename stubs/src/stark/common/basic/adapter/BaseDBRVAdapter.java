/*
 * Stand-in for the stark library's data-binding list adapter over BaseRecyclerViewAdapterHelper 3:
 * one item layout, each row held by a BaseDataBindingHolder; convert() hands the item to the
 * binding variable given (0 = none).
 */
package stark.common.basic.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    private final int mVariableId;

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        mVariableId = variableId;
    }

    @NonNull
    @Override
    protected BaseDataBindingHolder<DB> createBaseViewHolder(@NonNull View view) {
        return new BaseDataBindingHolder<>(view);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        if (binding != null && mVariableId != 0) {
            binding.setVariable(mVariableId, item);
            binding.executePendingBindings();
        }
    }
}
