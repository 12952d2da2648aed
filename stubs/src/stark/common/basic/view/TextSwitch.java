/*
 * Stand-in for the stark library's TextSwitch, a radio group of text items; only the checked
 * change handler of its items is used: the newly checked item becomes the selected position and is
 * reported to the listener (unchecks are ignored).
 */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public class TextSwitch extends RadioGroup {

    public int selectedPos;
    public OnItemSelectedListener listener;

    public TextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onItemCheckedChanged(TextSwitch textSwitch, int index, CompoundButton buttonView,
                                            boolean isChecked) {
        if (!isChecked) {
            return;
        }
        textSwitch.selectedPos = index;
        if (textSwitch.listener != null) {
            textSwitch.listener.onSelectedItem(index);
        }
    }

    public interface OnItemSelectedListener {
        void onSelectedItem(int pos);
    }
}
