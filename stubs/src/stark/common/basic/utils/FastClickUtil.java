// Stand-in for the stark library's FastClickUtil: tells a tap that follows an accepted tap too
// closely, so that double taps do not run an action twice.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime = -MIN_INTERVAL_MS;

    /** True when less than 500 ms passed since the last tap that was let through. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_INTERVAL_MS) return true;
        sLastClickTime = now;
        return false;
    }
}
