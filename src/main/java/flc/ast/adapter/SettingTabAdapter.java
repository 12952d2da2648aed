/*
 * Renders settings tab names. The tab at selectedPosition is shown in one color at 18sp, and the
 * others in another color at 16sp.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.SetTabStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SettingTabAdapter extends BaseDBRVAdapter<String, SetTabStyleBinding> {
    public SettingTabAdapter() {
        super(R.layout.set_tab_style, 0);
    }

    /**
     * Defaults to 0, so the first tab starts highlighted. Callers set it and rebind rows to move
     * the highlight.
     */
    public int selectedPosition;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<SetTabStyleBinding> holder, String s) {
        super.convert(holder, s);
        SetTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvTabName.setText(s);
        // Both branches set both color and text size, so a recycled row never keeps the look of
        // the tab it showed before.
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvTabName.setTextColor(Color.parseColor("#FB8C00"));
            dataBinding.tvTabName.setTextSize(18f);
        } else {
            dataBinding.tvTabName.setTextColor(Color.parseColor("#757575"));
            dataBinding.tvTabName.setTextSize(16f);
        }
    }
}
