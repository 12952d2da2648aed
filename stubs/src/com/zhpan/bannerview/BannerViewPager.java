// Stand-in for the banner library's BannerViewPager: a ViewPager of the adapter's pages with an
// optional endless loop, optional auto play and a row of indicator dots under the pages.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private static final int LOOP_ROUNDS = 200;
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<T> mData = new ArrayList<>();
    private BaseBannerAdapter<T> mAdapter;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mPager.getAdapter() != null && mPager.getAdapter().getCount() > 1) {
                int next = mPager.getCurrentItem() + 1;
                mPager.setCurrentItem(next < mPager.getAdapter().getCount() ? next : 0);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(getCurrentItem());
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    /** Shows data as pages through the adapter, starting at its first item. */
    public void create(List<T> data) {
        mData.clear();
        mData.addAll(data);
        final boolean loop = mCanLoop && mData.size() > 1;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop ? mData.size() * LOOP_ROUNDS : mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                int real = position % mData.size();
                View page = mAdapter.createPage(container, mData.get(real), real, mData.size());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // A loop starts mid-way so that it can be swiped both ways.
        mPager.setCurrentItem(loop ? mData.size() * (LOOP_ROUNDS / 2) : 0, false);
        mIndicator.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, lp);
        }
        showIndicator(getCurrentItem());
        removeCallbacks(mNextPage);
        if (mAutoPlay) {
            postDelayed(mNextPage, AUTO_PLAY_INTERVAL);
        }
    }

    /** The position of the shown page in the data. */
    public int getCurrentItem() {
        return mData.isEmpty() ? 0 : mPager.getCurrentItem() % mData.size();
    }

    @Override
    protected void onDetachedFromWindow() {
        // In this stub auto play stops here, and only a later create() starts it again, whereas
        // the library's BannerViewPager starts its loop again when the view is attached to a
        // window again.
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    private void showIndicator(int current) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.GRAY);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
