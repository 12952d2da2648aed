/*
 * Lists jokes from the joke_list string array in a two-column grid and opens JokeActivity for the
 * tapped one. The list is set once in initView, so initData has nothing to load. The click handler
 * passes both the joke text and its position.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.JokeActivity;
import flc.ast.adapter.JokeAdapter;
import flc.ast.databinding.FragmentJokeBinding;

import java.util.Arrays;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class JokeFragment extends BaseNoModelFragment<FragmentJokeBinding> {
    private JokeAdapter mJokeAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.ivCoverBanner);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.ivDetailBanner);

        mDataBinding.rvJoke.setLayoutManager(new GridLayoutManager(mContext, 2));
        mJokeAdapter = new JokeAdapter();
        mDataBinding.rvJoke.setAdapter(mJokeAdapter);
        mJokeAdapter.setOnItemClickListener(this);

        // The adapter's order follows the resource array, so the position sent on click is the
        // joke's index in joke_list.
        mJokeAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.joke_list)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only reacts to clicks coming from the joke adapter.
        if (adapter instanceof JokeAdapter) {
            JokeActivity.start(mContext, mJokeAdapter.getItem(position), position);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_joke;
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
