/*
 * Shows staff settings: a horizontal list of every clef type and a prompt switch. Both are read
 * from and written to the StaffManager singleton, so a choice applies wherever that singleton is
 * read. Taps arrive in onItemClickCallback because the fragment registers itself as the adapter's
 * click listener.
 */
package com.valtaza.piano.lib.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffSettingBinding;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import java.util.ArrayList;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;

public class StaffSettingFragment extends BaseNoModelFragment<FragmentPianoStaffSettingBinding> {

    /**
     * Copies every StaffClefType constant into a new list in declaration order, giving the adapter
     * one row per clef.
     */
    private List<StaffClefType> getData() {
        List<StaffClefType> list = new ArrayList<>();
        for (StaffClefType type : StaffClefType.values()) {
            list.add(type);
        }
        return list;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvStaffClef.setLayoutManager(layoutManager);
        StaffClefAdapter adapter = new StaffClefAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setNewInstance(getData());
        mDataBinding.rvStaffClef.setAdapter(adapter);

        // The switch gets its stored value before the listener is attached, so this first
        // setChecked does not write back into StaffManager.
        mDataBinding.swShowPrompt.setChecked(StaffManager.getInstance().isShowPrompt());
        mDataBinding.swShowPrompt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StaffManager.getInstance().setShowPrompt(isChecked);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_setting;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StaffClefType type = ((StaffClefAdapter) adapter).getItem(position);
        // Tapping the clef already chosen changes nothing and skips the redraw. A new clef is
        // saved first, so the full refresh below rebinds every row against it.
        if (StaffManager.getInstance().getStaffClefType() != type) {
            StaffManager.getInstance().setStaffClefType(type);
            adapter.notifyDataSetChanged();
        }
    }
}
