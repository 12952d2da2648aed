/*
 * Steps through the twisters of one kind, one at a time. start passes the kind name as the "title"
 * extra. initData first fetches the total count and only then loads index 0, so the position label
 * and bounds use the real total. The previous and next buttons load neighbouring indexes through
 * the same callback, and the prompt button reveals the current answer.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.riddle.lib.model.bean.Twister;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGuessBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class GuessActivity extends BaseAc<ActivityGuessBinding> {
    private String mKind;
    /**
     * Stays 0 until the count callback arrives, so clickNext refuses to move before then.
     */
    private Integer mTotalCount = 0;
    /**
     * A 0-based index into the kind's twisters, shown to the user as 1-based.
     */
    private int mCurPlayPos;
    private Twister mCurTwister;

    public static void start(Context context, String kindName) {
        Intent intent = IntentUtil.getIntent(context, GuessActivity.class);
        intent.putExtra("title", kindName);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_guess;
    }

    @Override
    public void initView() {
        mKind = getIntent().getStringExtra("title");
        mDataBinding.tvTitle.setText(mKind);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivPre.setOnClickListener(this);
        mDataBinding.ivPrompt.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        RiddleDaoHelperManager.getTwisterDbHelper().getCount(mKind, new IRetCallback<Integer>() {
            @Override
            public void onResult(Integer item) {
                mTotalCount = item;
                getTwister(0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // The back arrow is handled here; every other click goes through the base class handler.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPre) {
            clickPre();
        } else if (id == R.id.ivNext) {
            clickNext();
        } else if (id == R.id.ivPrompt) {
            // Does nothing before the first twister has loaded.
            if (mCurTwister == null) return;
            mDataBinding.llAnswer.setVisibility(View.VISIBLE);
            mDataBinding.tvAnswer.setText(mCurTwister.getTwisterKey());
        }
    }

    private void getTwister(int idx) {
        // The position is set before the query so updateViewContent labels the loaded twister with
        // it; a null result leaves the screen unchanged.
        mCurPlayPos = idx;
        RiddleDaoHelperManager.getTwisterDbHelper().get(mKind, idx, new IRetCallback<Twister>() {
            @Override
            public void onResult(Twister item) {
                if (item != null) {
                    mCurTwister = item;
                    updateViewContent();
                }
            }
        });
    }

    private void updateViewContent() {
        // Example: position 2 of 10 formats "3/10" into riddle_index_fmt.
        mDataBinding.tvIndex.setText(getString(R.string.riddle_index_fmt, mCurPlayPos + 1 + "/" + mTotalCount));

        if (mCurTwister == null) return;
        //更新题面
        mDataBinding.tvContent.setText(mCurTwister.getTwisterDes());
        //更新答案显示
        mDataBinding.llAnswer.setVisibility(View.INVISIBLE);

        //更新按钮状态
        if (mCurPlayPos == 0) {
            mDataBinding.ivPre.setSelected(true);
            mDataBinding.ivNext.setSelected(false);
        } else if (mCurPlayPos == mTotalCount - 1) {
            mDataBinding.ivNext.setSelected(true);
            mDataBinding.ivPre.setSelected(false);
        } else {
            mDataBinding.ivPre.setSelected(false);
            mDataBinding.ivNext.setSelected(false);
        }
    }

    public void clickPre() {
        int pos = mCurPlayPos - 1;
        // Both ends are guarded: before the first item and past the last, a toast is shown and
        // nothing is loaded.
        if (pos < 0) {
            ToastUtils.showShort(R.string.first_pass_tips);
            return;
        }
        getTwister(pos);
    }

    public void clickNext() {
        int pos = mCurPlayPos + 1;
        if (pos >= mTotalCount) {
            ToastUtils.showShort(R.string.riddle_no_next_ques_tip);
            return;
        }
        getTwister(pos);
    }
}
