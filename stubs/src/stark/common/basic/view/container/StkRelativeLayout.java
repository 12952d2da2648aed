/* Stand-in for the stark library's relative layout container (an event/ad slot): a plain RelativeLayout. */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class StkRelativeLayout extends RelativeLayout {

    public StkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
