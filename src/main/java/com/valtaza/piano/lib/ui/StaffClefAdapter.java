/*
 * Shows each staff clef choice as a list row with an icon and a name, and marks the row that
 * matches StaffManager's current clef type. One provider, with view type 1, binds every item. LOW
 * and HIGH get their own icons, and any other value gets the random icon. The selection is read
 * from StaffManager on each bind, so rows must be rebound after the clef type changes to move the
 * mark.
 */
package com.valtaza.piano.lib.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StaffClefAdapter extends StkProviderMultiAdapter<StaffClefType> {

    public StaffClefAdapter() {
        super(1);
        addItemProvider(new StaffClefProvider());
    }

    private class StaffClefProvider extends BaseItemProvider<StaffClefType> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_piano_staff_clef;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, StaffClefType data) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            if (data == StaffClefType.LOW) {
                ivImg.setImageResource(R.drawable.ic_piano_staff_clef_low);
            } else if (data == StaffClefType.HIGH) {
                ivImg.setImageResource(R.drawable.ic_piano_staff_clef_high);
            } else {
                ivImg.setImageResource(R.drawable.ic_piano_staff_clef_random);
            }

            TextView tvName = holder.getView(R.id.tvName);
            tvName.setText(data.getName());

            StaffClefType curType = StaffManager.getInstance().getStaffClefType();
            boolean sel = curType == data;
            // Sets both the row's selected state and the check icon; INVISIBLE keeps the icon's
            // space so rows line up.
            holder.itemView.setSelected(sel);
            holder.getView(R.id.ivSel).setVisibility(sel ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
