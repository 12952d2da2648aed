package in.allario.countdowntimer;

import java.util.TimerTask;

/**
 * One tick of a CountDownTimer; runs on the Timer thread and posts callbacks through the owner's
 * handler.
 */
public class CountDownTask extends TimerTask {

    public final CountDownTimer owner;
    public long lastScheduled = -1;

    public CountDownTask(CountDownTimer owner) {
        this.owner = owner;
    }

    /**
     * 实现计时任务，
     * 在lastScheduled小于0（即首次执行）时，不会更新remainingTime；
     * 在设置上次执行的时间后，根据任务已执行时间来计算计时剩余时间
     * 当计时剩余时间小于等于零时停止计时
     */
    @Override
    public void run() {
        if (lastScheduled < 0) {
            // Backdates the start by the time already elapsed. Example: total 60000, remaining
            // 45000, first run at T gives T-15000; a run at T+1000 then yields 44000.
            lastScheduled = scheduledExecutionTime() -
                    ((owner.totalTime - owner.remainingTime));
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (owner.listener != null) {
                        owner.listener.onTick(owner.remainingTime);
                    }
                }
            });
        } else {
            owner.remainingTime = owner.totalTime -
                    (scheduledExecutionTime() - lastScheduled);
            // The listener gets the value of this tick, which can be zero or negative on the last
            // one, even when reset has restored remainingTime by the time the post runs.
            final long remaining = owner.remainingTime;
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (owner.listener != null) {
                        owner.listener.onTick(remaining);
                    }
                }
            });

            if (owner.remainingTime <= 0) {
                // Called from the Timer thread; cancelling the timer here stops later runs, and
                // this run still finishes.
                owner.reset(false);
            }
        }
    }
}
