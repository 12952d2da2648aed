/*
 * Drives a wooden-fish tap screen: a manual tap on ivWoodenFish, or one of three automatic modes
 * stored under "mode" (0 strikes without end, 1 strikes a stored number of times, 2 strikes on
 * each tick of a countdown of stored minutes), each of which can be mirrored in a window of type
 * b. Every strike plays the chosen asset sound, may vibrate, zooms the icon, floats a label upward
 * and adds one to mNumber. Modes 0 and 1 share one Handler runnable gated by isRunning and
 * isPaused, while mode 2 uses a CountDownTimer whose onTick strikes. ivPause's selected flag,
 * mHasPlay and the window's play button are kept in step by every start, pause and stop path. A
 * broadcast on "broadcast_back_info" reloads the settings or rebuilds the default window.
 */
package flc.ast.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.hjq.window.b;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.activity.FishSettingActivity;
import flc.ast.activity.FloatWoodenFishSettingActivity;
import flc.ast.audio.AudioPlayer;
import flc.ast.databinding.FragmentFishBinding;

import in.allario.countdowntimer.CountDownTimer;
import in.allario.countdowntimer.TickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.StatusBarUtils;

public class FishFragment extends BaseNoModelFragment<FragmentFishBinding> {

    /**
     * Loaded once in initView from anim_small_big and started on the main icon and on whichever
     * floating icon is struck, so all strikes share one Animation instance.
     */
    private Animation mZoomAnimation;
    /**
     * Strike counter shown in tvCount and tvFloatCount; getAttackMode resets it to 0, and
     * clickWoodenFish and clickFloatIcon each add one.
     */
    private int mNumber = 0;
    private TextView mTvShowContent;
    /**
     * Set true only by the b callbacks of the three auto-mode windows and cleared by their a
     * callbacks and by the three mode style methods; the runnable and onTick read it to strike the
     * floating icon instead of the main one.
     */
    public boolean mHasFloatWindow;//是否有开启浮窗
    /**
     * Mirrors the play state: the window play buttons pause when it is true and start when it is
     * false, and the b callbacks choose the button image from it.
     */
    private boolean mHasPlay;//是否处于播放状态
    /**
     * Stays non-null once startCountDownTime has run; ivPause clicks use its null check to tell
     * the countdown path from the runnable path, and its state to choose resume, pause or a fresh
     * start.
     */
    public CountDownTimer mTimer;//倒计时工具
    /**
     * Stored minutes times 60000, so 5 minutes gives 300000; recomputed by countDownModeStyle and
     * showCountDownWoodenFishFloatWindow.
     */
    private long mAllMillis;//倒计时设置的总时间
    /**
     * Copied from mAllMillis in startCountDownTime and lowered by 1000 on each tick for the mm:ss
     * labels.
     */
    private long mResidueMillis;//倒计时结束的时间（剩余时间）
    /**
     * Looked up in the countdown window's b callback; onTick writes the remaining time into it
     * while mHasFloatWindow is true.
     */
    public TextView mTvCountDownResidueTime;//悬浮窗倒计时界面上的剩余时间
    /**
     * Recorded by the countdown window's b callback so onTick can pass it to clickFloatIcon.
     */
    private b<?> mCountDownEasyWindow;//倒计时的控制悬浮窗
    private ImageView mIvCountDownFloatIcon;//倒计时模式的悬浮窗目标图片（木鱼）
    /**
     * Selects the runnable branch: true decrements mAllCount and stops at zero, false strikes
     * without limit.
     */
    private boolean mHasTimes;//是否是按积累次数模式
    /**
     * Decremented once per runnable strike; filled from the stored "count" (default -1) by
     * startCountMode and showAlwaysWoodenFishFloatWindow.
     */
    private int mAllCount;//积累次数模式下的总次数
    /**
     * Keeps the starting count so the total labels stay fixed while mAllCount falls.
     */
    private int mAllCountTimes;//积累次数模式下的总次数（区别）
    /**
     * Set by the count window's b callback; the runnable writes the remaining count here as well
     * as into tvResidueCount.
     */
    private TextView mTvTimesResidueCount;//积累次数模式下的剩余次数
    private b<?> mTimesEasyWindow;//积累次数模式下的控制悬浮窗
    private ImageView mIvTimesFloatIcon;//积累次数模式下的悬浮窗目标图片（木鱼）
    private b<?> mAlwaysEasyWindow;//一直模式下的控制悬浮窗
    private ImageView mIvAlwaysFloatIcon;//一直模式下的悬浮窗目标图片（木鱼）
    /**
     * Cached by the count and always windows so stopAlwaysAndTimesTask and onPause can reset the
     * window play button to its paused look; the null check there covers the case where no such
     * window has been shown.
     */
    private ImageView mIvFloatPlay;//悬浮窗上的播放按钮资源
    private TextView mTvFloatPlay;//悬浮窗上的播放文本提示
    private boolean isPaused = false; // 用于判断积累次数或者是一直模式任务是否停止
    /**
     * A tick acts only when isRunning is true and isPaused is false. Stopping clears isRunning,
     * and pausing sets isPaused and drops the queued tick.
     */
    private boolean isRunning = false; // 用于判断积累次数或者是一直模式任务是否在执行
    /**
     * new Handler() binds to the looper of the thread that builds the fragment, so every runnable
     * post runs there; removeCallbacks(runnable) on it is how pause and stop drop the queued
     * strike.
     */
    private Handler handler = new Handler(); // 用于执行延迟任务
    /**
     * Drawable id chosen by getWoodenFishIconData and passed to each window's j call for
     * ivFloatIcon.
     */
    private int mFloatIcon;//悬浮窗上的图片资源
    //积累次数或者是一直模式执行的任务，延迟执行（实现暂停和启动）
    private Runnable runnable = new Runnable() {
        // Each run strikes at most once and then re-posts itself after the stored interval, so one
        // post keeps one chain alive; when isRunning is false or isPaused is true it neither
        // strikes nor re-posts, which ends the chain.
        @Override
        public void run() {
            if (mHasTimes) {
                //积累次数模式下
                if (isRunning && !isPaused) {
                    // With count 3 and interval 2: the runs at 2 s, 4 s and 6 s strike and show 2,
                    // 1 and 0; the run at 8 s finds 0, writes 0 and stops; the re-post below still
                    // happens, but that run sees isRunning false and does nothing.
                    if (mAllCount > 0) {
                        //执行任务
                        mAllCount--;
                        // With a window shown, the strike goes to the count window's icon and
                        // count, and the remaining count is written to both the window and the
                        // main screen.
                        if (mHasFloatWindow) {
                            //有浮窗就更新浮窗数据和模拟敲击浮窗上的木鱼
                            clickFloatIcon(mTimesEasyWindow, mIvTimesFloatIcon);
                            mTvTimesResidueCount.setText(mAllCount + "");
                            mDataBinding.tvResidueCount.setText(mAllCount + "");
                        } else {
                            //无浮窗直接模拟敲击木鱼
                            clickWoodenFish();
                            mDataBinding.tvResidueCount.setText(mAllCount + "");
                        }
                    } else {
                        //停止任务
                        if (mHasFloatWindow) {
                            mTvTimesResidueCount.setText("0");
                        }
                        mDataBinding.tvResidueCount.setText("0");
                        stopAlwaysAndTimesTask();
                    }
                    //继续执行任务
                    int intervalSec = SPUtils.getInstance().getInt("interval", 2);
                    handler.postDelayed(this, intervalSec * 1000);
                }
            } else {
                //一直模式下
                if (isRunning && !isPaused) {
                    //执行任务
                    if (mHasFloatWindow) {
                        // Always mode has no end condition; only a pause, a stop or a false
                        // isRunning ends its chain.
                        clickFloatIcon(mAlwaysEasyWindow, mIvAlwaysFloatIcon);
                    } else {
                        clickWoodenFish();
                    }
                    //继续执行任务
                    int intervalSec = SPUtils.getInstance().getInt("interval", 2);
                    handler.postDelayed(this, intervalSec * 1000);
                }
            }
        }
    };

    /**
     * Registered in initView for the "broadcast_back_info" action. The two extras are checked
     * independently, so one intent carrying both reloads the mode and then rebuilds the default
     * window.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        //广播接收器
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果有更改配置，则去重新初始化界面的配置和状态等
            if (intent.getExtras().getBoolean("changed", false)) {
                // Clearing isPaused first matters: startAlwaysOrTimesTask only posts while it is
                // false, so a paused task would otherwise stay idle after the reload.
                isPaused = false;
                mDataBinding.ivPause.setSelected(false);
                getWoodenFishIconData();
                getAttackMode();
            }
            //关闭，则恢复默认的浮窗配置样式
            if (intent.getExtras().getBoolean("close", false)) {
                // After the static b.b() call the play and pause flags are reset and the icon
                // reloaded before showDefFloatWindow builds a new window for the stored mode.
                b.b();
                mHasPlay = false;
                isPaused = false;
                getWoodenFishIconData();
                showDefFloatWindow();//恢复默认的浮窗样式
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_fish;
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(getActivity());
        StatusBarUtils.setSystemStatusTextColor(false, getActivity());
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer1);
        mHasFloatWindow = false;//开始没有浮窗
        mHasPlay = false;
        mZoomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_small_big);
        // Top padding equal to the status bar height keeps the content below the translucent
        // status bar set above.
        mDataBinding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // All four register the fragment as click listener; their ids are the cases handled in
        // onClickCallback.
        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.ivWoodenFish.setOnClickListener(this);
        mDataBinding.ivFloat.setOnClickListener(this);
        mDataBinding.ivPause.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter("broadcast_back_info");//注册广播
        getActivity().registerReceiver(broadcastReceiver, intentFilter);//注册广播接收器
    }

    @Override
    public void initData() {
        // Cleared first for the same reason as in the receiver: startAlwaysOrTimesTask posts
        // nothing while isPaused is true.
        isPaused = false;
        // An unselected ivPause marks the task as active before the stored mode starts.
        mDataBinding.ivPause.setSelected(false);
        getWoodenFishIconData();
        // getAttackMode resets mNumber and starts whichever mode is stored.
        getAttackMode();
    }

    /**
     * 播放敲击的提示词汇动画
     *
     * @param time X轴上移动的终点位置
     */
    private void PlayAnimation(float time) {
        // Each call adds a new TextView to rlAll, starts it at translation (380, 480) and moves it
        // to (time, 0) while fading alpha from 1 to 0 over 3500 ms, with all animators playing
        // together.
        mTvShowContent = new TextView(getContext());
        mDataBinding.rlAll.addView(mTvShowContent);
        // The text comes from the stored "label" with lunck_add_tips as default; a label equal to
        // the empty_text resource is shown as an empty string.
        String label = SPUtils.getInstance().getString("label", getString(R.string.lunck_add_tips));
        if (label.equals(getString(R.string.empty_text))) {
            mTvShowContent.setText("");
        } else {
            mTvShowContent.setText(label);
        }
        mTvShowContent.setTextSize(36);
        mTvShowContent.setTextColor(Color.WHITE);
        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        //设置移动动画
        ObjectAnimator ObjectX = ObjectAnimator.ofFloat(mTvShowContent, "translationX", 380, time);//X轴上属性的动画
        ObjectAnimator ObjectY = ObjectAnimator.ofFloat(mTvShowContent, "translationY", 480, 0);//Y轴上属性的移动动画
        //添加透明度渐变动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mTvShowContent, "alpha", 1f, 0f);
        //组合动画效果，同时播放
        animatorSet.play(ObjectY).with(ObjectX).with(ObjectY).with(alphaAnimator);
        //设置执行时间
        animatorSet.setDuration(3500);
        animatorSet.start();
    }

    //浮窗中的文字动画
    private void PlayAnimationFloat(float time, RelativeLayout rlAll, TextView tvFloatContent) {
        // Same motion as PlayAnimation, but inside the window's rlAll and starting from Y 880.
        TextView textView = new TextView(getContext());
        rlAll.addView(textView);
        String label = SPUtils.getInstance().getString("label", getString(R.string.lunck_add_tips));
        if (label.equals(getString(R.string.empty_text))) {
            textView.setText("");
        } else {
            textView.setText(label);
        }
        int font = SPUtils.getInstance().getInt("font", 100);
        // The stored "font" percent is applied with setAlpha before the animators start, e.g. 60
        // gives 0.6.
        textView.setAlpha(0.01f * font);
        textView.setTextSize(36);
        textView.setTextColor(Color.WHITE);
        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        //设置移动动画
        ObjectAnimator ObjectX = ObjectAnimator.ofFloat(textView, "translationX", 380, time);//X轴上属性的动画
        ObjectAnimator ObjectY = ObjectAnimator.ofFloat(textView, "translationY", 880, 0);//Y轴上属性的移动动画
        //添加透明度渐变动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        //组合动画效果，同时播放
        animatorSet.play(ObjectY).with(ObjectX).with(ObjectY).with(alphaAnimator);
        //设置执行时间
        animatorSet.setDuration(3500);
        animatorSet.start();
    }

    /**
     * 播放选中的音乐素材，且同时中间的图片有点击缩放动画
     */
    private void PlayMusic() {
        //点击动画
        mDataBinding.ivWoodenFish.startAnimation(mZoomAnimation);
        //播放音乐
        List<String> paths = AssetUtil.getFilePaths(mContext, "woodenFish");
        // The stored "musicTone" indexes the file list of the woodenFish asset folder, so it must
        // be below the number of files there; 0 is the default.
        int currentItem = SPUtils.getInstance().getInt("musicTone", 0);
        AudioPlayer.getInstance().play(mContext, paths.get(currentItem));
        //震动
        boolean shake = SPUtils.getInstance().getBoolean("shake", false);
        // Vibrates for 200 ms per strike only when "shake" is true; it defaults to false.
        if (shake) {
            VibrateUtils.vibrate(200); //震动一次，震动时间 200 ms
        }
    }

    /**
     * One main-screen strike: sound, zoom, floating label, then the count; the count label update
     * is posted to ivWoodenFish, which runs it on the UI thread.
     */
    private void clickWoodenFish() {
        PlayMusic();
        randomAnimation();
        mNumber++;
        mDataBinding.ivWoodenFish.post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.tvCount.setText(getString(R.string.count_text) + mNumber);
            }
        });
    }

    /**
     * One strike on a window: the same sound and vibration as PlayMusic, a zoom on the given icon,
     * then the shared count is written to both tvFloatCount and the main tvCount before the label
     * floats up in the window's rlAll.
     */
    private void clickFloatIcon(b<?> easyWindow, ImageView ivFloatIcon) {
        //播放音乐素材
        List<String> paths = AssetUtil.getFilePaths(mContext, "woodenFish");
        int currentItem = SPUtils.getInstance().getInt("musicTone", 0);
        AudioPlayer.getInstance().play(mContext, paths.get(currentItem));
        boolean shake = SPUtils.getInstance().getBoolean("shake", false);
        if (shake) {
            VibrateUtils.vibrate(200); //震动一次，震动时间 200 ms
        }
        //播放动画
        ivFloatIcon.startAnimation(mZoomAnimation);//动画
        // These casts rely on the shared float layout holding rlAll, tvFloatContent and
        // tvFloatCount with these view types.
        RelativeLayout rlAll = (RelativeLayout) easyWindow.c(R.id.rlAll);
        TextView tvFloatContent = (TextView) easyWindow.c(R.id.tvFloatContent);
        TextView tvFloatCount = (TextView) easyWindow.c(R.id.tvFloatCount);
        mNumber++;
        tvFloatCount.setText(getString(R.string.count_times_text) + mNumber);
        mDataBinding.tvCount.setText(getString(R.string.count_times_text) + mNumber);
        randomAnimationFloat(rlAll, tvFloatContent);
    }

    //随机选择动画在X轴上的终点
    private void randomAnimation() {
        // nextInt(10) yields 0 to 9 with equal odds; each maps to a fixed end X for the label,
        // e.g. 4 ends at 600 and 9 at 700.
        int x = new Random().nextInt(10);
        switch (x) {
            case 0:
                PlayAnimation(0);
                break;
            case 1:
                PlayAnimation(50);
                break;
            case 2:
                PlayAnimation(100);
                break;
            case 3:
                PlayAnimation(200);
                break;
            case 4:
                PlayAnimation(600);
                break;
            case 5:
                PlayAnimation(650);
                break;
            case 6:
                PlayAnimation(400);
                break;
            case 7:
                PlayAnimation(450);
                break;
            case 8:
                PlayAnimation(550);
                break;
            case 9:
                PlayAnimation(700);
                break;
            case 10:
                PlayAnimation(880);
                break;
            default:
                break;
        }
    }

    //随机选择浮窗动画在X轴上的终点
    private void randomAnimationFloat(RelativeLayout rlAll, TextView tvFloatContent) {
        // Same mapping as randomAnimation, applied to the window's label.
        int x = new Random().nextInt(10);
        switch (x) {
            case 0:
                PlayAnimationFloat(0, rlAll, tvFloatContent);
                break;
            case 1:
                PlayAnimationFloat(50, rlAll, tvFloatContent);
                break;
            case 2:
                PlayAnimationFloat(100, rlAll, tvFloatContent);
                break;
            case 3:
                PlayAnimationFloat(200, rlAll, tvFloatContent);
                break;
            case 4:
                PlayAnimationFloat(600, rlAll, tvFloatContent);
                break;
            case 5:
                PlayAnimationFloat(650, rlAll, tvFloatContent);
                break;
            case 6:
                PlayAnimationFloat(400, rlAll, tvFloatContent);
                break;
            case 7:
                PlayAnimationFloat(450, rlAll, tvFloatContent);
                break;
            case 8:
                PlayAnimationFloat(550, rlAll, tvFloatContent);
                break;
            case 9:
                PlayAnimationFloat(700, rlAll, tvFloatContent);
                break;
            case 10:
                PlayAnimationFloat(880, rlAll, tvFloatContent);
                break;
            default:
                break;
        }
    }

    //获取默认或者更新的敲木鱼的数据
    private void getWoodenFishIconData() {
        // Position in this list is the stored "woodenFish" index, so the setting must stay between
        // 0 and 8; e.g. 4 picks my2, and any other index makes list.get throw.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.my1);
        list.add(R.drawable.my4);
        list.add(R.drawable.my5);
        list.add(R.drawable.my6q);
        list.add(R.drawable.my2);
        list.add(R.drawable.my9);
        list.add(R.drawable.my8);
        list.add(R.drawable.my7);
        list.add(R.drawable.my3);
        int currentItem = SPUtils.getInstance().getInt("woodenFish", 0);
        mDataBinding.ivWoodenFish.setImageResource(list.get(currentItem));
        // The same drawable is kept for windows built later.
        mFloatIcon = list.get(currentItem);
    }

    //一直模式样式初始化
    private void alwaysModeStyle() {
        // Shows only tvAlways and clears mHasTimes so the runnable takes its endless branch;
        // mHasFloatWindow stays false until a window's b callback sets it again.
        mHasPlay = false;
        mHasFloatWindow = false;
        mHasTimes = false;
        mDataBinding.tvAlways.setVisibility(View.VISIBLE);
        mDataBinding.llCount.setVisibility(View.GONE);
        mDataBinding.llCountDown.setVisibility(View.GONE);
    }

    //积累次数模式样式初始化
    private void countModeStyle() {
        // Sets mHasTimes so the runnable counts down, and shows llCount with the total from
        // mAllCountTimes, which startCountMode fills before calling this.
        mHasPlay = true;
        mDataBinding.tvAlways.setVisibility(View.GONE);
        mDataBinding.llCount.setVisibility(View.VISIBLE);
        mDataBinding.llCountDown.setVisibility(View.GONE);
        mDataBinding.tvAllCount.setText(mAllCountTimes + getString(R.string.stop_times_text));
        mHasTimes = true;
        mHasFloatWindow = false;
    }

    //倒计时模式样式初始化
    private void countDownModeStyle() {
        mHasPlay = true;
        mHasFloatWindow = false;
        mDataBinding.tvAlways.setVisibility(View.GONE);
        mDataBinding.llCount.setVisibility(View.GONE);
        mDataBinding.llCountDown.setVisibility(View.VISIBLE);
        // Only reads the stored minutes into mAllMillis, e.g. 5 gives 300000 ms; callers start or
        // resume the timer themselves.
        int minutes = SPUtils.getInstance().getInt("count_down_time", -1);
        mAllMillis = minutes * 60 * 1000;
    }

    /**
     * Manual mode: the pause button and all mode panels are hidden, ivManualWay is shown and the
     * main icon is enabled again so taps reach clickWoodenFish.
     */
    private void manualOperationMode() {
        mDataBinding.ivPause.setVisibility(View.GONE);
        mDataBinding.ivManualWay.setVisibility(View.VISIBLE);
        mDataBinding.tvAlways.setVisibility(View.GONE);
        mDataBinding.llCount.setVisibility(View.GONE);
        mDataBinding.llCountDown.setVisibility(View.GONE);
        mDataBinding.ivWoodenFish.setEnabled(true);
    }

    /**
     * Auto modes disable the main icon so taps cannot add strikes, and show ivPause as the start
     * and pause control.
     */
    private void autoTouchMode() {
        mDataBinding.ivWoodenFish.setEnabled(false);
        mDataBinding.ivPause.setVisibility(View.VISIBLE);
        mDataBinding.ivManualWay.setVisibility(View.GONE);
    }

    /**
     * Reads "mode" (default -1) and starts it: -1 is manual, 0 always, 1 count, 2 countdown; any
     * other value only applies autoTouchMode. mNumber is reset every time, so a settings change
     * restarts the tally.
     */
    private void getAttackMode() {
        mNumber = 0;
        int mode = SPUtils.getInstance().getInt("mode", -1);
        if (mode == -1) {
            manualOperationMode();
        } else {
            autoTouchMode();
            switch (mode) {
                case 0:
                    alwaysModeStyle();
                    startAlwaysOrTimesTask();
                    break;
                case 1:
                    startCountMode();
                    break;
                case 2:
                    countDownModeStyle();
                    //倒计时处于暂停状态则恢复
                    if (mTimer != null && mTimer.state == CountDownTimer.TimerState.PAUSE) {
                        mTimer.resume();
                    } else {
                        startCountDownTime();
                    }
                    break;
            }
        }
    }

    private void startCountMode() {
        // Both counts are set from the stored "count" before countModeStyle reads mAllCountTimes
        // for its label; with the default -1 the first run finds no positive count and stops at
        // once.
        mAllCountTimes = mAllCount = SPUtils.getInstance().getInt("count", -1);
        mDataBinding.tvResidueCount.setText(mAllCount + "");
        countModeStyle();
        startAlwaysOrTimesTask();
    }

    /**
     * Builds the countdown window from the application context with the shared float layout; the
     * stored "allFloat" percent is scaled by 0.01, so 80 passes 0.8 to o. The total and the
     * remaining time both start at the full mAllMillis shown as mm:ss.
     */
    private void showCountDownWoodenFishFloatWindow() {
        int minutes = SPUtils.getInstance().getInt("count_down_time", -1);
        mAllMillis = minutes * 60 * 1000;
        //读取透明度
        int allFloat = SPUtils.getInstance().getInt("allFloat", 100);
        //初始化悬浮窗
        b window = new b<>(getActivity().getApplication());
        window.g(R.layout.layout_float_wooden_fish_style);
        window.h();
        window.o(allFloat * 0.01f);
        window.n(R.id.llFloatCountDown, View.VISIBLE);
        window.m(R.id.tvFloatCountDownAll, (getString(R.string.count_down_time_text) + TimeUtils.millis2String(mAllMillis, "mm:ss")));
        window.m(R.id.tvFloatCount, (getString(R.string.count_times_text) + mNumber));
        window.m(R.id.tvFloatCountDownTime, (TimeUtils.millis2String(mAllMillis, "mm:ss")));
        window.i(Gravity.CENTER);//居中
        window.j(R.id.ivFloatIcon, mFloatIcon);//初始化浮窗木鱼图片资源
        window.l(true);
        //关闭按钮
        window.k(R.id.ivFloatClose, new b.a<ImageView>() {
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
            }
        });
        //点击播放按钮
        window.k(R.id.llPlay, new b.a<View>() {
            // Toggles on mHasPlay: while playing it pauses the timer and shows the continue look;
            // otherwise a paused timer resumes, and any other state or a missing timer starts a
            // new countdown from mAllMillis. ivPause's selected flag follows, selected meaning
            // paused.
            @Override
            public void a(b easyWindow, View view) {
                ImageView ivFloatPlay = (ImageView) easyWindow.c(R.id.ivFloatPlay);
                TextView tvFloatPlay = (TextView) easyWindow.c(R.id.tvFloatPlay);
                if (mHasPlay) {
                    mHasPlay = false;
                    if (mTimer != null) {
                        mTimer.pause();
                    }
                    ivFloatPlay.setImageResource(R.drawable.bof2);
                    tvFloatPlay.setText(R.string.go_on_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(true);
                } else {
                    mHasPlay = true;
                    //倒计时处于暂停状态则恢复
                    if (mTimer != null && mTimer.state == CountDownTimer.TimerState.PAUSE) {
                        mTimer.resume();
                    } else {
                        startCountDownTime();
                    }
                    ivFloatPlay.setImageResource(R.drawable.zant2);
                    tvFloatPlay.setText(R.string.stop_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(false);
                }
            }
        });
        //设置按钮
        window.k(R.id.ivFloatSetting, new b.a<ImageView>() {
            // Calls pauseAlwaysAndTimesTask, which sets isPaused and selects ivPause, before
            // opening FishSettingActivity.
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
                //这里是浮窗的点击
                FishFragment.this.pauseAlwaysAndTimesTask();
                //跳转到浮窗设置
                startActivity(new Intent(mContext, FishSettingActivity.class));
            }
        });
        //初始化背景透明度
        window.g = new b.b_2() {

            // Clears mHasFloatWindow so later ticks strike the main icon, and enables ivFloat
            // again, which showDefFloatWindow disabled.
            @Override
            public void a(b<?> easyWindow) {
                mHasFloatWindow = false;
                mDataBinding.ivFloat.setEnabled(true);
            }

            // Applies the stored "bgFloat" and "icon" percents as alphas, e.g. 50 gives 0.5, and
            // records the window, its icon and its time label for onTick before setting
            // mHasFloatWindow.
            @Override
            public void b(b<?> easyWindow) {
                ImageView imageView = (ImageView) easyWindow.c(R.id.ivBgAlpha);
                int bgAlpha = SPUtils.getInstance().getInt("bgFloat", 100);
                imageView.setAlpha(0.01f * bgAlpha);
                //读取透明度
                ImageView ivFloatIcon = (ImageView) easyWindow.c(R.id.ivFloatIcon);
                int iconAlpha = SPUtils.getInstance().getInt("icon", 100);
                ivFloatIcon.setAlpha(0.01f * iconAlpha);
                mTvCountDownResidueTime = (TextView) easyWindow.c(R.id.tvFloatCountDownTime);
                mCountDownEasyWindow = easyWindow;
                mIvCountDownFloatIcon = ivFloatIcon;
                mHasFloatWindow = true;
                ImageView ivFloatPlay = (ImageView) easyWindow.c(R.id.ivFloatPlay);
                TextView tvFloatPlay = (TextView) easyWindow.c(R.id.tvFloatPlay);
                // When mHasPlay is set, as countDownModeStyle leaves it, the button shows the
                // pause look and the timer is resumed or created; otherwise the window opens in
                // the paused look.
                if (mHasPlay) {
                    ivFloatPlay.setImageResource(R.drawable.zant2);
                    tvFloatPlay.setText(R.string.stop_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(false);
                    // Only a missing timer is created here. A timer in any state other than PAUSE
                    // is left as it is.
                    if (mTimer != null && mTimer.state == CountDownTimer.TimerState.PAUSE) {
                        mTimer.resume();
                    } else {
                        if (mTimer == null) {
                            startCountDownTime();
                        }
                    }
                } else {
                    ivFloatPlay.setImageResource(R.drawable.bof2);
                    tvFloatPlay.setText(R.string.go_on_text);
                    mDataBinding.ivPause.setSelected(true);
                }
            }
        };
        window.p();
    }

    //显示积累次数的悬浮窗
    private void showTimesWoodenFishFloatWindow() {
        //读取透明度
        int allFloat = SPUtils.getInstance().getInt("allFloat", 100);
        //初始化悬浮窗
        b window = new b<>(getActivity().getApplication());
        // Like the countdown window, but shows llFloatCount with the fixed total from
        // mAllCountTimes and the current mAllCount; it starts no runnable, so a count run already
        // under way keeps going and strikes the window's icon once mHasFloatWindow is set.
        window.g(R.layout.layout_float_wooden_fish_style);
        window.h();
        window.n(R.id.llFloatCount, View.VISIBLE);
        window.m(R.id.tvFloatAllCount, (mAllCountTimes + getString(R.string.stop_times_text)));
        window.o(allFloat * 0.01f);
        window.m(R.id.tvFloatResidueCount, (mAllCount + ""));
        window.m(R.id.tvFloatCount, (getString(R.string.count_times_text) + mNumber));
        window.i(Gravity.CENTER);//居中
        window.j(R.id.ivFloatIcon, mFloatIcon);//初始化浮窗木鱼图片资源
        window.l(false);
        //关闭按钮
        window.k(R.id.ivFloatClose, new b.a<ImageView>() {
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
            }
        });
        //点击播放按钮
        window.k(R.id.llPlay, new b.a<View>() {
            // Pauses or resumes the shared runnable; resume posts only while isRunning, so after
            // the count has reached zero this button changes the look but no strikes follow.
            @Override
            public void a(b easyWindow, View view) {
                ImageView ivFloatPlay = (ImageView) easyWindow.c(R.id.ivFloatPlay);
                TextView tvFloatPlay = (TextView) easyWindow.c(R.id.tvFloatPlay);
                if (mHasPlay) {
                    mHasPlay = false;
                    pauseAlwaysAndTimesTask();
                    ivFloatPlay.setImageResource(R.drawable.bof2);
                    tvFloatPlay.setText(R.string.go_on_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(true);
                } else {
                    mHasPlay = true;
                    resumeAlwaysAndTimesTask();
                    ivFloatPlay.setImageResource(R.drawable.zant2);
                    tvFloatPlay.setText(R.string.stop_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(false);
                }
            }
        });
        //设置按钮
        window.k(R.id.ivFloatSetting, new b.a<ImageView>() {
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
                //这里是浮窗的点击
                FishFragment.this.pauseAlwaysAndTimesTask();
                //跳转到浮窗设置
                startActivity(new Intent(mContext, FishSettingActivity.class));
            }
        });
        //初始化背景透明度
        window.g = new b.b_2() {

            @Override
            public void a(b<?> easyWindow) {
                mHasFloatWindow = false;
                mDataBinding.ivFloat.setEnabled(true);
            }

            @Override
            public void b(b<?> easyWindow) {
                ImageView imageView = (ImageView) easyWindow.c(R.id.ivBgAlpha);
                int bgAlpha = SPUtils.getInstance().getInt("bgFloat", 100);
                imageView.setAlpha(0.01f * bgAlpha);
                //读取透明度
                ImageView ivFloatIcon = (ImageView) easyWindow.c(R.id.ivFloatIcon);
                int iconAlpha = SPUtils.getInstance().getInt("icon", 100);
                ivFloatIcon.setAlpha(0.01f * iconAlpha);
                mTvTimesResidueCount = (TextView) easyWindow.c(R.id.tvFloatResidueCount);
                mTimesEasyWindow = easyWindow;
                mIvTimesFloatIcon = ivFloatIcon;
                mHasFloatWindow = true;
                mHasTimes = true;
                ImageView ivFloatPlay = (ImageView) easyWindow.c(R.id.ivFloatPlay);
                TextView tvFloatPlay = (TextView) easyWindow.c(R.id.tvFloatPlay);
                mIvFloatPlay = ivFloatPlay;
                mTvFloatPlay = tvFloatPlay;
                if (mHasPlay) {
                    ivFloatPlay.setImageResource(R.drawable.zant2);
                    tvFloatPlay.setText(R.string.stop_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(false);
                } else {
                    ivFloatPlay.setImageResource(R.drawable.bof2);
                    tvFloatPlay.setText(R.string.go_on_text);
                    mDataBinding.ivPause.setSelected(true);
                }
            }
        };
        window.p();
    }

    //显示一直的悬浮窗
    private void showAlwaysWoodenFishFloatWindow() {
        // Reloads both counts from the stored "count" before building a window that shows
        // tvFloatAlways instead of a count panel.
        mAllCountTimes = mAllCount = SPUtils.getInstance().getInt("count", -1);
        //读取透明度
        int allFloat = SPUtils.getInstance().getInt("allFloat", 100);
        //初始化悬浮窗
        b window = new b<>(getActivity().getApplication());
        window.g(R.layout.layout_float_wooden_fish_style);
        window.h();
        window.o(allFloat * 0.01f);
        window.m(R.id.tvFloatCount, (getString(R.string.count_times_text) + mNumber));
        window.i(Gravity.CENTER);//居中
        window.j(R.id.ivFloatIcon, mFloatIcon);//初始化浮窗木鱼图片资源
        window.n(R.id.tvFloatAlways, View.VISIBLE);
        window.l(true);
        //关闭按钮
        window.k(R.id.ivFloatClose, new b.a<ImageView>() {
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
            }
        });
        //点击播放按钮
        window.k(R.id.llPlay, new b.a<View>() {
            // Same toggle as the count window; it also caches the button views here so a later
            // stop can reset them.
            @Override
            public void a(b easyWindow, View view) {
                ImageView ivFloatPlay = (ImageView) easyWindow.c(R.id.ivFloatPlay);
                TextView tvFloatPlay = (TextView) easyWindow.c(R.id.tvFloatPlay);
                mIvFloatPlay = ivFloatPlay;
                mTvFloatPlay = tvFloatPlay;
                if (mHasPlay) {
                    mHasPlay = false;
                    pauseAlwaysAndTimesTask();
                    ivFloatPlay.setImageResource(R.drawable.bof2);
                    tvFloatPlay.setText(R.string.go_on_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(true);//暂停
                } else {
                    mHasPlay = true;
                    resumeAlwaysAndTimesTask();//开启
                    ivFloatPlay.setImageResource(R.drawable.zant2);
                    tvFloatPlay.setText(R.string.stop_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(false);
                }
            }
        });
        //设置按钮
        window.k(R.id.ivFloatSetting, new b.a<ImageView>() {
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
                //这里是浮窗的点击
                FishFragment.this.pauseAlwaysAndTimesTask();//暂停
                //跳转到浮窗设置
                startActivity(new Intent(mContext, FishSettingActivity.class));
            }
        });
        //初始化背景透明度
        window.g = new b.b_2() {

            @Override
            public void a(b<?> easyWindow) {
                mHasFloatWindow = false;
                mDataBinding.ivFloat.setEnabled(true);
            }

            @Override
            public void b(b<?> easyWindow) {
                ImageView imageView = (ImageView) easyWindow.c(R.id.ivBgAlpha);
                int bgAlpha = SPUtils.getInstance().getInt("bgFloat", 100);
                imageView.setAlpha(0.01f * bgAlpha);
                ImageView ivFloatIcon = (ImageView) easyWindow.c(R.id.ivFloatIcon);
                mAlwaysEasyWindow = easyWindow;
                mIvAlwaysFloatIcon = ivFloatIcon;
                mHasFloatWindow = true;
                ImageView ivFloatPlay = (ImageView) easyWindow.c(R.id.ivFloatPlay);
                TextView tvFloatPlay = (TextView) easyWindow.c(R.id.tvFloatPlay);
                mIvFloatPlay = ivFloatPlay;
                mTvFloatPlay = tvFloatPlay;
                if (mHasPlay) {
                    ivFloatPlay.setImageResource(R.drawable.zant2);
                    tvFloatPlay.setText(R.string.stop_text);
                    //这里有点击浮窗，那就更新主界面的状态和头部图标
                    mDataBinding.ivPause.setSelected(false);
                } else {
                    ivFloatPlay.setImageResource(R.drawable.bof2);
                    tvFloatPlay.setText(R.string.go_on_text);
                    mDataBinding.ivPause.setSelected(true);
                }
            }
        };
        window.p();
    }

    //显示手动操作的悬浮窗
    private void showManualWoodenFishFloatWindow() {
        //读取透明度
        int allFloat = SPUtils.getInstance().getInt("allFloat", 100);
        //初始化悬浮窗
        b window = new b<>(getActivity().getApplication());
        // Manual window: llPlay is passed View.GONE, and each tap on ivFloatIcon calls
        // clickFloatIcon with this window, adding to the same mNumber as taps on the main icon.
        window.g(R.layout.layout_float_wooden_fish_style);
        window.h();
        window.o(allFloat * 0.01f);
        window.m(R.id.tvFloatCount, (getString(R.string.count_times_text) + mNumber));//更新积累次数
        window.n(R.id.llPlay, View.GONE);
        window.i(Gravity.CENTER);//居中
        window.j(R.id.ivFloatIcon, mFloatIcon);//初始化浮窗木鱼图片资源
        window.l(true);
        //关闭按钮
        window.k(R.id.ivFloatClose, new b.a<ImageView>() {
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
            }
        });
        //点击图标
        window.k(R.id.ivFloatIcon, new b.a<ImageView>() {

            @Override
            public void a(b window, ImageView ivFloatIcon) {
                clickFloatIcon(window, ivFloatIcon);
            }
        });
        //设置按钮
        window.k(R.id.ivFloatSetting, new b.a<ImageView>() {
            // Opens FishSettingActivity without pausing anything, since manual mode runs no task.
            @Override
            public void a(b window, ImageView imageView) {
                window.a();
                startActivity(new Intent(mContext, FishSettingActivity.class));
            }
        });
        //初始化背景透明度
        window.g = new b.b_2() {

            // mHasFloatWindow is never set for this window, so only ivFloat needs enabling again.
            @Override
            public void a(b<?> easyWindow) {
                mDataBinding.ivFloat.setEnabled(true);
            }

            @Override
            public void b(b<?> easyWindow) {
                ImageView imageView = (ImageView) easyWindow.c(R.id.ivBgAlpha);
                int bgAlpha = SPUtils.getInstance().getInt("bgFloat", 100);
                imageView.setAlpha(0.01f * bgAlpha);
                //读取透明度
                ImageView ivFloatIcon = (ImageView) easyWindow.c(R.id.ivFloatIcon);
                int iconAlpha = SPUtils.getInstance().getInt("icon", 100);
                ivFloatIcon.setAlpha(0.01f * iconAlpha);
            }
        };
        window.p();
    }

    //是否同意了悬浮窗权限
    private boolean isGrantedDrawOverlays() {
        // Below API 23 the overlay check is skipped and the permission counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionUtils.isGrantedDrawOverlays();
        } else {
            return true;
        }
    }

    //显示默认的悬浮窗（根据配置）
    private void showDefFloatWindow() {
        //这里是浮窗的点击
        mDataBinding.ivFloat.setEnabled(false);
        // ivFloat, disabled just above, stays off until the new window's a callback enables it, so
        // no second window can be opened from it meanwhile. autoTouchMode runs for every mode and
        // the manual branch undoes it through manualOperationMode. The style methods only set
        // flags and panels; apart from the countdown window's b callback, strikes continue from
        // whatever task is already running.
        int mode = SPUtils.getInstance().getInt("mode", -1);
        autoTouchMode();
        if (mode != -1) {
            switch (mode) {
                case 0:
                    alwaysModeStyle();
                    showAlwaysWoodenFishFloatWindow();
                    break;
                case 1:
                    countModeStyle();
                    showTimesWoodenFishFloatWindow();
                    break;
                case 2:
                    countDownModeStyle();
                    showCountDownWoodenFishFloatWindow();
                    break;
            }
        } else {
            //手动操作模式
            manualOperationMode();
            showManualWoodenFishFloatWindow();
        }
    }

    //启动延迟任务
    public void startAlwaysOrTimesTask() {
        // Marks the task running and queues the first strike one interval later, 2000 ms by
        // default; while paused it only sets isRunning and leaves the post to
        // resumeAlwaysAndTimesTask.
        isRunning = true;
        if (!isPaused) {
            int intervalSec = SPUtils.getInstance().getInt("interval", 2);
            handler.postDelayed(runnable, intervalSec * 1000);
        }
    }

    //停止延迟任务
    public void stopAlwaysAndTimesTask() {
        // 停止任务
        isRunning = false;
        mHasPlay = false;
        // Removing the queued run together with clearing isRunning ends the chain;
        // resumeAlwaysAndTimesTask will not post again until startAlwaysOrTimesTask sets
        // isRunning.
        handler.removeCallbacks(runnable);
        // A selected ivPause sends its next click to the start branch of onClickCallback.
        mDataBinding.ivPause.setSelected(true);
        // The window play views exist only after a count or always window has cached them.
        if (mIvFloatPlay != null && mTvFloatPlay != null) {
            mIvFloatPlay.setImageResource(R.drawable.bof2);
            mTvFloatPlay.setText(R.string.go_on_text);
        }
    }

    //暂停延迟任务
    public void pauseAlwaysAndTimesTask() {
        // 暂停任务
        isPaused = true;
        // The queued run is dropped, so resuming starts the only chain.
        handler.removeCallbacks(runnable);
        // Selected so that the next ivPause click takes the start branch.
        mDataBinding.ivPause.setSelected(true);
    }

    //恢复延迟任务
    public void resumeAlwaysAndTimesTask() {
        // 恢复任务
        isPaused = false;
        // Posts one new run only if the task was started and not stopped; after
        // pauseAlwaysAndTimesTask no queued run is left to add to.
        if (isRunning) {
            int intervalSec = SPUtils.getInstance().getInt("interval", 2);
            handler.postDelayed(runnable, intervalSec * 1000);
        }
    }

    //启动倒计时
    private void startCountDownTime() {
        // Every start begins from the full mAllMillis, so a cancelled or replaced countdown does
        // not carry its old remaining time.
        mResidueMillis = mAllMillis;
        mDataBinding.tvCountDownAll.setText((getString(R.string.count_down_time_text) + TimeUtils.millis2String(mAllMillis, "mm:ss")));
        // A fresh timer replaces any earlier one in mTimer. The button, resume and mode paths look
        // at mTimer.state to choose between resuming it and building another.
        mTimer = new CountDownTimer(mAllMillis, 1000);
        mTimer.listener = new FishTickHandler(this) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time drops by a fixed 1000 ms per callback and does not use
                // millisUntilFinished. For 5 minutes it starts at 300000 and reads 299000 after the
                // first tick.
                mResidueMillis -= 1000;
                // Each tick is one strike: on the countdown window's icon while mHasFloatWindow is
                // true, else on the main icon; the main remaining-time label is updated either
                // way.
                if (mHasFloatWindow) {
                    mTvCountDownResidueTime.setText(TimeUtils.millis2String(mResidueMillis, "mm:ss"));
                    clickFloatIcon(mCountDownEasyWindow, mIvCountDownFloatIcon);
                } else {
                    clickWoodenFish();
                }
                mDataBinding.tvCountDownTime.setText(TimeUtils.millis2String(mResidueMillis, "mm:ss"));
            }
        };
        mTimer.start();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFloat:
                //判断悬浮窗权限，和显示悬浮窗
                if (!isGrantedDrawOverlays() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_tips_text), getString(R.string.float_req_tips), new OnConfirmListener() {

                        @Override
                        public void onConfirm() {
                            PermissionUtils.SimpleCallback onPermissionListener = new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    showDefFloatWindow();//显示浮窗
                                }

                                @Override
                                public void onDenied() {

                                }
                            };
                            if (PermissionUtils.isGrantedDrawOverlays()) {
                                onPermissionListener.onGranted();
                            } else {
                                PermissionUtils.requestDrawOverlays(onPermissionListener);
                            }
                        }
                    }).show();
                } else {
                    showDefFloatWindow();
                }
                break;
            // Reached only while ivWoodenFish is enabled, which after autoTouchMode means manual
            // mode.
            case R.id.ivWoodenFish:
                clickWoodenFish();
                break;
            case R.id.ivPause:
                // Calls the static b.b() first. A selected ivPause means stopped or paused, so the
                // click starts; unselected means running, so the click pauses.
                b.b();//关闭悬浮窗
                //这里是按钮控制任务
                boolean selected = mDataBinding.ivPause.isSelected();
                if (selected) {
                    //开启任务
                    mHasPlay = true;
                    mDataBinding.ivPause.setSelected(false);
                    if (mTimer != null) {
                        // CANCEL gets a new countdown from the stored minutes. Any other state is
                        // resumed.
                        if (mTimer.state == CountDownTimer.TimerState.CANCEL) {
                            //任务结束了，重新开启任务
                            startCountDownTime();
                        } else {
                            mTimer.resume();
                            //恢复任务
                        }
                    } else {
                        // Without a timer the runnable path resumes a paused chain; when nothing
                        // is paused, as after a count run has ended, startCountMode reloads the
                        // stored count and starts a fresh count run.
                        if (isPaused) {
                            resumeAlwaysAndTimesTask();
                        } else {
                            startCountMode();
                        }
                    }
                } else {
                    mHasPlay = false;
                    mDataBinding.ivPause.setSelected(true);
                    // A timer in any state other than RUNNING is left alone; the runnable path is
                    // paused only when no timer exists.
                    if (mTimer != null) {
                        //倒计时在运行则暂停
                        if (mTimer.state == CountDownTimer.TimerState.RUNNING) {
                            mTimer.pause();
                        }
                    } else {
                        pauseAlwaysAndTimesTask();
                    }
                }
                break;
            case R.id.ivSetting:
                // Calls the static b.b() before opening FloatWoodenFishSettingActivity.
                b.b();//关闭悬浮窗
                startActivity(FloatWoodenFishSettingActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止所有任务
        stopAlwaysAndTimesTask();
        if (mTimer != null) {
            mTimer.reset(true);
        }
        // initView registers it again for the next view.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses both kinds of task and shows the paused look on any cached
        // window button; with mHasPlay false, the next window play click resumes rather than
        // pauses.
        pauseAlwaysAndTimesTask();
        if (mTimer != null && mTimer.state == CountDownTimer.TimerState.RUNNING) {
            //如果任务在运行则暂停任务
            mTimer.pause();
        }
        mHasPlay = false;
        if (mIvFloatPlay != null && mTvFloatPlay != null) {
            mIvFloatPlay.setImageResource(R.drawable.bof2);
            mTvFloatPlay.setText(R.string.go_on_text);
        }
        AudioPlayer.getInstance().mediaPlayer.pause();
    }

    /**
     * The countdown's tick listener; CountDownTimer reaches the fragment through it when the time
     * is up.
     */
    public abstract static class FishTickHandler implements TickListener {
        /**
         * Holds the fragment passed in; the anonymous subclass in startCountDownTime also reaches
         * fields directly through its enclosing instance.
         */
        public final FishFragment fragment;

        public FishTickHandler(FishFragment fragment) {
            this.fragment = fragment;
        }
    }
}
