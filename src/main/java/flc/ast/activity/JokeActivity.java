/*
 * Loads a batch of jokes for one category and shows them as pages in a banner that loops but does
 * not auto-play, with buttons to copy or share the joke on the current page. initView reads the
 * title and category position from the launching intent and creates the list and adapter.
 * setBannerViewpager then fills them from the joke API. Copy and share look up the joke by the
 * banner's current item in mJokeBeans, so that list must hold the same items in the same order as
 * the banner.
 */
package flc.ast.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.BaseAc;
import flc.ast.adapter.BannerAdapter;
import flc.ast.databinding.ActivityJokeBinding;

import java.util.ArrayList;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class JokeActivity extends BaseAc<ActivityJokeBinding> {

    private String mTitle;
    private int mPos;                   // 第几类静态id

    private BannerAdapter mBannerAdapter;
    /**
     * Filled only by the API callback. It stays empty when the request fails or returns nothing,
     * and that turns copy and share into no-ops.
     */
    private List<JokeBean> mJokeBeans;  // 幽默语录集合
    private void setBannerViewpager() {
    // Requests 20 jokes with mPos + 1 as the category argument, so the intent default of 1 sends
    // 2. mJokeBeans and mBannerAdapter are created in initView and must exist before this runs.
    ApiManager.jokeApi().getNewestJoke(this, mPos + 1, 20, new ResultCallback<List<JokeBean>>() {
        @Override
        public void onResult(boolean result, String msg, @Nullable List<JokeBean> data) {
            if (result) {
                if (CollectionUtils.isEmpty(data)) {
                    return;
                }
                mJokeBeans.addAll(data);
                // The banner is built from data right after the same items were appended to the
                // empty mJokeBeans, so page indexes match list indexes for this single load.
                mDataBinding.banner.setAdapter(mBannerAdapter).setAutoPlay(false).setIndicatorVisibility(View.GONE).setCanLoop(true).create(data);
            } else {
                ToastUtils.showShort(msg);
            }
        }
    });
    }

    /**
     * Both extras written here are read back in initView under the same keys.
     */
    public static void start(Context context, String title, int pos) {
        Intent intent = IntentUtil.getIntent(context, JokeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_joke;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mJokeBeans = new ArrayList<>();
        mTitle = getIntent().getStringExtra("title");
        mPos = getIntent().getIntExtra("pos", 1);
        mDataBinding.tvTitle.setText(mTitle);
        mBannerAdapter = new BannerAdapter();
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setBannerViewpager();
    }

    @Override
    public void onClick(View v) {
        // Clicks reported as too fast are dropped before any handling.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // The copy and share buttons reach this branch and are handed to the base class.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Nothing to copy or share while no joke has loaded.
        if (mJokeBeans.isEmpty()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivCopy:
                // The banner's current page index selects the joke, which relies on it matching
                // mJokeBeans.
                String joke = mJokeBeans.get(mDataBinding.banner.getCurrentItem()).getContent();
                ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), joke));
                ToastUtils.showShort(R.string.copy_success_tips);
                break;
            case R.id.ivShare:
                IntentUtil.shareText(mContext, getString(R.string.share_joke_tips) + mJokeBeans.get(mDataBinding.banner.getCurrentItem()).getContent());
                break;
        }
    }
}
