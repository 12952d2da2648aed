/*
 * Stand-in for the stark library's event proxy, which shows ads in the given views and counts
 * statistics. Ads and stats are left out: a plain no-op.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }

    public void statEvent5(Activity activity, View container) {
    }
}
