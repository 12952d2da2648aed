package in.allario.countdowntimer;

/**
 * Hears each tick of a CountDownTimer with the time still to run.
 */
public interface TickListener {
    void onTick(long millisUntilFinished);
}
