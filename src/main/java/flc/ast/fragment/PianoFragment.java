/*
 * Menu page whose four image buttons open one of two screens: ivOne and ivFive start
 * StaveActivity, while ivFingerPiano and ivTwo start PianoActivity. initView registers the
 * fragment as click listener for all four, and onClickCallback routes by view id; there is no data
 * to load.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.PianoActivity;
import flc.ast.activity.StaveActivity;
import flc.ast.databinding.FragmentPianoBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PianoFragment extends BaseNoModelFragment<FragmentPianoBinding> {
    @Override
    public void initView() {
        // The same two banner views are registered with EventStatProxy in each of these tab
        // fragments.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.ivCoverBanner);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.ivDetailBanner);
        mDataBinding.ivOne.setOnClickListener(this);
        mDataBinding.ivTwo.setOnClickListener(this);
        mDataBinding.ivFingerPiano.setOnClickListener(this);
        mDataBinding.ivFive.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Any view id other than the four registered ones is ignored.
        int i = view.getId();
        if (i == R.id.ivOne || i == R.id.ivFive) {
            startActivity(StaveActivity.class);
        } else if (i == R.id.ivFingerPiano || i == R.id.ivTwo) {
            startActivity(PianoActivity.class);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano;
    }

    @Override
    public int getPageType() {
        return 5;
    }
}
