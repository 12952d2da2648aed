package in.allario.countdowntimer;

import android.os.Handler;

import flc.ast.fragment.FishFragment;

import java.util.Timer;

/**
 * 计时器
 */
public class CountDownTimer {

    /**
     * 计时器当前状态：停止|运行|暂停
     */
    public int state = TimerState.CANCEL;

    /**
     * 倒计时总时长
     */
    public long totalTime;
    
    /**
     * 剩余时间
     */
    
    public long remainingTime;

    /**
     * 计时器任务时间间隔
     */
    public long interval;
    
    /**
     * Null whenever the timer is not running; a cancelled Timer cannot be rescheduled, so start
     * always creates a new one. pause and reset, which null it from the main and the Timer
     * threads, are synchronized.
     */
    public Timer timer;

    /**
     * 用于把回调发送到创建计时器的线程执行
     */
    public Handler handler;

    /**
     * 计时监听器
     */
    public TickListener listener;
    
    public CountDownTimer(long totalTime, long interval){
        this.totalTime = totalTime;
        this.remainingTime = totalTime;
        this.interval = interval;
        // Binds to the calling thread's Looper, so construct on a thread that has one, such as the
        // main thread.
        handler = new Handler();
    }

    /**
     * 取消定时器
     */
    public final void cancelTimer() {
        // Requires a non-null timer; every caller checks this first.
        timer.cancel();
        timer.purge();
        timer = null;
    }
    
    /**
     * 启动计时器
     */
    public void start() {
        //当前不存在计时器任务，且计时器状态不为运行中时才执行
        if (timer == null && state != TimerState.RUNNING) {
            timer = new Timer();
            // The first run is immediate; fixed rate means delayed runs catch up instead of
            // drifting.
            timer.scheduleAtFixedRate(new CountDownTask(this), 0, interval);
            state = TimerState.RUNNING;
        }
    }

    /**
     * 停止计时器
     */
    public final synchronized void reset(boolean isStopped) {
        //计时器若被其他地方停止，isStopped将为true，用于避免递归操作
        // A paused timer has no Timer left to cancel, but is reset all the same.
        if (timer != null || state == TimerState.PAUSE) {
            if (timer != null) {
                cancelTimer();
            }
            remainingTime = totalTime;
            state = TimerState.CANCEL;

            // Posted so the view updates run on the handler's thread and not on the Timer thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !isStopped) {
                        //倒计时结束：重置页面的计时器并显示 00:00
                        FishFragment.FishTickHandler tickHandler = (FishFragment.FishTickHandler) listener;
                        // reset(true) stops the fragment's timer without posting this block again,
                        // so there is no recursion.
                        tickHandler.fragment.mTimer.reset(true);
                        CountDownTimer fishTimer = tickHandler.fragment.mTimer;
                        if (fishTimer.timer != null) {
                            fishTimer.cancelTimer();
                        }
                        fishTimer.remainingTime = fishTimer.totalTime;
                        fishTimer.state = TimerState.CANCEL;
                        if (tickHandler.fragment.mHasFloatWindow) {
                            tickHandler.fragment.mTvCountDownResidueTime.setText("00:00");
                        }
                        tickHandler.fragment.mDataBinding.tvCountDownTime.setText("00:00");
                        tickHandler.fragment.mDataBinding.ivPause.setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * 暂停计时器
     */
    public synchronized void pause() {
        //当前存在计时器任务，且计时器状态为运行中时才执行
        if (timer != null && state == TimerState.RUNNING) {
            cancelTimer();
            // remainingTime is kept, so resume continues from where the count stopped.
            state = TimerState.PAUSE;
        }
    }
    
    /**
     * 恢复计时器
     */
    public void resume() {
        //当计时器状态为暂停时才执行
        if (state == TimerState.PAUSE) {
            start();
        }
    }

    public static class TimerState {
        public static final int RUNNING = 1;
        public static final int PAUSE = 2;
        public static final int CANCEL = 3;
    }
}
