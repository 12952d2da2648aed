/*
 * Stand-in for the stark library's provider adapter over BaseRecyclerViewAdapterHelper 3's
 * BaseProviderMultiAdapter: every row has the item type given to the constructor, so the provider
 * whose getItemViewType() equals it draws them all.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private final int mItemType;

    public StkProviderMultiAdapter(int itemType) {
        mItemType = itemType;
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }
}
