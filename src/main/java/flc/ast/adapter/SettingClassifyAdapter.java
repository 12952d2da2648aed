/*
 * Lists StaffClefType options. Each row's icon and name come by position from iconResIds and the
 * stave_list string array. A check mark appears only on the type currently held by the
 * StaffManager singleton.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import flc.ast.databinding.ItemClassifySettingStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SettingClassifyAdapter extends BaseDBRVAdapter<StaffClefType, ItemClassifySettingStyleBinding> {
    /**
     * Indexed by adapter position, so the list may hold at most three entries, in the same order
     * as these icons and the stave_list strings.
     */
    public int[] iconResIds = {R.drawable.dypb1, R.drawable.gypb1, R.drawable.sj1};

    public SettingClassifyAdapter() {
        super(R.layout.item_classify_setting_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemClassifySettingStyleBinding> holder, StaffClefType staffClefType) {
        super.convert(holder, staffClefType);
        ItemClassifySettingStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivIcon.setImageResource(iconResIds[holder.getAdapterPosition()]);
        // The string array is fetched from resources again on every bind. Its length must also
        // cover every position in the list.
        String[] stringArray = getContext().getResources().getStringArray(R.array.stave_list);
        dataBinding.tvName.setText(stringArray[holder.getAdapterPosition()]);
        // Selection is read from StaffManager on each bind rather than stored here, and the
        // comparison is by reference. After the manager's type changes, rows must be rebound to
        // move the check.
        boolean selected = StaffManager.getInstance().getStaffClefType() == staffClefType;
        // INVISIBLE keeps the check's space on unselected rows, so every row keeps the same
        // layout.
        dataBinding.ivSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
