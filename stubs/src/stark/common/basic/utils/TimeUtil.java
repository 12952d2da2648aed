// Stand-in for the stark library's TimeUtil: formats durations and timestamps.
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** A duration in ms as "mm:ss"; minutes go past 59 rather than adding hours (75:03). */
    public static String getMmss(long durationMs) {
        long seconds = Math.max(0, durationMs) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A timestamp in ms formatted with a SimpleDateFormat pattern in the default time zone. */
    public static String timeByPattern(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }
}
