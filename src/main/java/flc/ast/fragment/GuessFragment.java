/*
 * Shows riddle categories in a two-column grid and opens GuessActivity for the tapped one.
 * initView wires the grid and adapter. initData then shows a progress dialog while RiddleModule
 * initialises; on success the category names are queried from the riddle database helper and
 * handed to onGetKinds, which wraps each name in a KindItem for the adapter. A failed init
 * dismisses the dialog and shows a toast instead.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.riddle.lib.RiddleModule;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;
import com.valtaza.riddle.lib.ui.bean.KindItem;

import flc.ast.activity.GuessActivity;
import flc.ast.adapter.GuessClassifyAdapter;
import flc.ast.databinding.FragmentGuessBinding;

import java.util.ArrayList;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * 猜字谜
 */
public class GuessFragment extends BaseNoModelFragment<FragmentGuessBinding> {
    /**
     * Filled only by onGetKinds; it stays empty if the riddle data fails to load or the query
     * returns null.
     */
    private GuessClassifyAdapter mGuessClassifyAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.ivCoverBanner);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.ivDetailBanner);
        mDataBinding.rvGuessClassify.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGuessClassifyAdapter = new GuessClassifyAdapter();
        mDataBinding.rvGuessClassify.setAdapter(mGuessClassifyAdapter);
        mGuessClassifyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The dialog is dismissed in the init callback whether init succeeds or fails, so it is
        // not left on screen after a failure.
        showDialog(getString(R.string.get_data_tips));
        RiddleModule.init(new RiddleModule.InitCallback() {
            @Override
            public void onInitResult(boolean isSuccess) {
                dismissDialog();
                if (isSuccess) {
                    RiddleDaoHelperManager.getTwisterDbHelper().getKinds(kindsList -> onGetKinds(kindsList));
                } else {
                    ToastUtils.showShort(R.string.get_data_failure_tips);
                }
            }
        });
    }

    public final void onGetKinds(List<String> kindsList) {
        if (kindsList == null) {
            return;
        }
        List<KindItem> items = new ArrayList<>();
        for (String name : kindsList) {
            items.add(new KindItem(name));
        }
        mGuessClassifyAdapter.setList(items);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes the category name rather than the position, so GuessActivity receives the kind
        // taken straight from the tapped KindItem.
        GuessActivity.start(mContext, mGuessClassifyAdapter.getItem(position).getName());
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_guess;
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
