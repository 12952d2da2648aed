/*
 * A container screen that adds a PianoRecFragment into flContainer when its view is set up; it
 * loads no data of its own.
 */
package com.valtaza.piano.lib.ui;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.piano.lib.databinding.ActivityPianoRecListBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelActivity;

public class PianoRecListActivity extends BaseNoModelActivity<ActivityPianoRecListBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        FragmentUtils.add(getSupportFragmentManager(), new PianoRecFragment(), R.id.flContainer);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_rec_list;
    }
}
