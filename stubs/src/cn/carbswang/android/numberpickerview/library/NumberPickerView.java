// Stand-in for NumberPickerView: a wheel over android.widget.NumberPicker. Its choices come from
// the layout's android:entries (a string array); getValue() is the index of the chosen entry.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null && entries.length > 0) {
            String[] values = new String[entries.length];
            for (int i = 0; i < entries.length; i++) {
                values[i] = entries[i].toString();
            }
            setMinValue(0);
            setMaxValue(values.length - 1);
            setDisplayedValues(values);
        }
    }
}
