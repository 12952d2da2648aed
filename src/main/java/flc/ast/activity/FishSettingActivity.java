/*
 * Settings screen where a horizontal tab strip switches between a FishSetFragment and a
 * FloatSetFragment sharing the flFragment container. Both fragments are added once in initView
 * with only the first shown, and tab taps then toggle visibility. Leaving, by the back arrow or
 * system back, first checks the fish fragment's count field against the stored "mode". It then
 * broadcasts "broadcast_back_info" with close set to true.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SettingTabAdapter;
import flc.ast.databinding.ActivityFishSettingBinding;
import flc.ast.fragment.set.FishSetFragment;
import flc.ast.fragment.set.FloatSetFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.utils.FastClickUtil;

public class FishSettingActivity extends BaseAc<ActivityFishSettingBinding> {
    /**
     * Its selectedPosition marks which tab is highlighted and is changed only in
     * onItemClickCallback.
     */
    private SettingTabAdapter mSettingTabAdapter;
    /**
     * Order matches the set_tab_title array by index, and onBackPressed relies on index 0 being
     * the FishSetFragment.
     */
    private List<Fragment> mFragmentList;

    @Override
    public int onCreate() {
        return R.layout.activity_fish_setting;
    }

    @Override
    public void initView() {
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mSettingTabAdapter = new SettingTabAdapter();
        mDataBinding.rvTab.setAdapter(mSettingTabAdapter);
        mSettingTabAdapter.setOnItemClickListener(this);
        String[] tabArr = getResources().getStringArray(R.array.set_tab_title);
        mSettingTabAdapter.setList(Arrays.asList(tabArr));

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new FishSetFragment());
        mFragmentList.add(new FloatSetFragment());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment[] fragments = mFragmentList.toArray(new Fragment[0]);
        // Add all fragments to the container, only the first one visible
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            // A bundle is created when the fragment has none, so the puts below never hit a null
            // arguments object.
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            arguments.putInt("args_id", R.id.flFragment);
            arguments.putBoolean("args_is_hide", i != 0);
            arguments.putBoolean("args_is_add_stack", false);
            arguments.putString("args_tag", null);
        }
        // The last argument is the index of the fragment left visible, matching the args_is_hide
        // flags set above.
        FragmentUtils.add(supportFragmentManager, fragments, R.id.flFragment, 0);

        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // The mode comes from the default SPUtils store, with -1 if it is unset. Only modes 1 and
        // 2 require a non-empty count, each with its own toast; any other mode leaves without a
        // check.
        int mode = SPUtils.getInstance().getInt("mode", -1);
        // Trimming makes a count of only spaces count as empty. The cast needs the fish fragment's
        // view, and so mTvCount, to exist.
        String count = ((FishSetFragment) mFragmentList.get(0)).mTvCount.getText().toString().trim();
        if (mode == 1) {
            if (TextUtils.isEmpty(count)) {
                ToastUtils.showShort(R.string.please_input_times_tips1);
                return;
            }
        } else if (mode == 2) {
            if (TextUtils.isEmpty(count)) {
                ToastUtils.showShort(R.string.not_set_count_down_tips);
                return;
            }
        }
        // The broadcast goes out before the activity finishes. FloatWoodenFishSettingActivity
        // sends the same action with "changed" instead of "close".
        Intent intent = new Intent("broadcast_back_info");
        intent.putExtra("close", true);
        sendBroadcast(intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped; views other than the back arrow go to the base class
        // handler.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Changing selectedPosition alone would not redraw the tabs, so the whole list is
        // refreshed to move the highlight.
        mSettingTabAdapter.selectedPosition = position;
        mSettingTabAdapter.notifyDataSetChanged();
        Fragment showFragment = mFragmentList.get(position);
        // Show the selected fragment and hide the others
        for (Fragment fragment : mFragmentList) {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            // The hide flags are kept matching the fragment about to be shown, so the stored
            // arguments agree with what showHide displays.
            arguments.putBoolean("args_is_hide", fragment != showFragment);
        }
        FragmentUtils.showHide(showFragment, mFragmentList.toArray(new Fragment[0]));
    }
}
