/*
 * Hosts the staff exercise screen by adding a StaffExerciseFragment into fragmentContainer in
 * initView; that fragment later swaps in the settings screen there.
 */
package com.valtaza.piano.lib.ui;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.piano.lib.databinding.ActivityPianoStaffExerciseBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * 五线谱练习
 */

public class StaffExerciseActivity extends BaseNoModelActivity<ActivityPianoStaffExerciseBinding> {

    @Override
    public void initView() {
        Fragment fragment = new StaffExerciseFragment();
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fragmentContainer);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_staff_exercise;
    }
}
