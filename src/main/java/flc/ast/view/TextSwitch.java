/*
 * Turns a styled text array into a row of equally wide, label-only radio buttons inside a
 * RadioGroup, so one item is chosen at a time. The constructor builds the buttons and gives each a
 * SwitchCheckedListener carrying its index. That listener writes selectedPos and calls listener
 * whenever a button becomes checked. defaultPos decides which button is checked; it is applied at
 * construction, after inflation, and on setDefaultPosition.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import stark.common.api.R;

public class TextSwitch extends RadioGroup {

    public CharSequence[] textArray;
    public int selectedPos = 0; //the position which selected
    public int defaultPos = 0; //the position which you want to select by default
    /**
     * Null until setListener is called, so the check made in the constructor only updates
     * selectedPos and notifies nobody.
     */
    public OnItemSelectedListener listener;

    public TextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, flc.ast.R.styleable.TextSwitch);
        if (t != null) {
            // Construction fails with a RuntimeException when the attribute is absent or has fewer
            // than two entries.
            textArray = t.getTextArray(flc.ast.R.styleable.TextSwitch_tsTextArray);
            if (textArray == null) {
                throw new RuntimeException("TextSwitch: you have to provide text array.");
            }
            if (textArray.length < 2) {
                throw new RuntimeException("TextSwitch: the textList length value must equal and larger than 2.");
            }
            setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < textArray.length; i++) {
                CharSequence text = textArray[i];
                Drawable drawable = t.getDrawable(flc.ast.R.styleable.TextSwitch_tsItemBackground);
                if (drawable == null) drawable = getResources().getDrawable(R.drawable.bg_text_switch_item);
                // The size is read in pixels and applied with COMPLEX_UNIT_PX, so the default of
                // 30 stays 30 px with no density scaling.
                int textSize = t.getDimensionPixelSize(flc.ast.R.styleable.TextSwitch_tsTextSize, 30);//default is 30px
                ColorStateList csl = t.getColorStateList(flc.ast.R.styleable.TextSwitch_tsTextColor);
                if (csl == null) csl = getResources().getColorStateList(R.color.text_switch_def);
                RadioButton radio = new RadioButton(getContext());
                // Width 0 with weight 1 splits the row equally: with three items, each takes a
                // third.
                LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                radio.setLayoutParams(lp);
                radio.setGravity(Gravity.CENTER);
                radio.setButtonDrawable(null); //clear the default radio button image
                if (drawable != null) radio.setBackground(drawable);
                radio.setText(text);
                radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (csl != null) radio.setTextColor(csl);
                radio.setOnCheckedChangeListener(new SwitchCheckedListener(this, i));
                addView(radio);
                // defaultPos is still 0 here, since only setDefaultPosition changes it, so the
                // first button starts checked.
                radio.setChecked(i == defaultPos);
            }
            t.recycle();
        }
    }

    public void setDefaultPosition(int position) {
        // The valid range is 0 to child count minus one: with three buttons, 3 or -1 throws.
        if (position < 0 || position >= getChildCount()) {
            throw new IllegalArgumentException("Position must be between 0 and getChildCount() - 1");
        }
        defaultPos = position;
        syncChecked();
    }

    public final void syncChecked() {
        // Out-of-range values are ignored. Otherwise each button is set so that only defaultPos
        // stays checked, and SwitchCheckedListener reports it if it was not already checked.
        if (defaultPos < 0 || defaultPos >= getChildCount()) return;
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton radio = (RadioButton) getChildAt(i);
            radio.setChecked(i == defaultPos);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        syncChecked();
    }

    public int getSelPos() {
        return selectedPos;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public CharSequence[] getTextArray() {
        return textArray;
    }

    public interface OnItemSelectedListener {
        void onSelectedItem(int pos);
    }
}
