/*
 * Hosts a single FishSetFragment for the floating setup. Back checks the fragment's count field
 * against the stored "mode" in the same way as FishSettingActivity. It then broadcasts
 * "broadcast_back_info" with "changed" set to true before finishing.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFloatWoodenFishSettingBinding;
import flc.ast.fragment.set.FishSetFragment;

import shushuo.gangqin.qwe.R;

public class FloatWoodenFishSettingActivity extends BaseAc<ActivityFloatWoodenFishSettingBinding> {
    private FishSetFragment mFishSetFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_float_wooden_fish_setting;
    }

    @Override
    public void initView() {
        // The arrow goes through onBackPressed, so it gets the same count check and broadcast as
        // system back.
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mFishSetFragment = new FishSetFragment();
        FragmentUtils.add(getSupportFragmentManager(), mFishSetFragment, R.id.flContainer);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        int mode = SPUtils.getInstance().getInt("mode", -1);
        // Depends on initView having created mFishSetFragment and on its view being built so
        // mTvCount exists.
        String count = mFishSetFragment.mTvCount.getText().toString().trim();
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
        // Sent only after the check passes; an empty count in modes 1 or 2 keeps the screen open
        // with no broadcast.
        Intent intent = new Intent("broadcast_back_info");
        intent.putExtra("changed", true);
        sendBroadcast(intent);
        super.onBackPressed();
    }
}
