/*
 * One checked-change listener class serves two TextSwitch types. kind, fixed by whichever
 * constructor ran, picks how target is cast and how the event is handled.
 */
package flc.ast.view;

import android.widget.CompoundButton;

import java.util.Objects;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // 0: target is flc.ast.view.TextSwitch, 1: target is stark.common.basic.view.TextSwitch
    public final int kind;
    public final Object target;
    public final int index;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                TextSwitch textSwitch = (TextSwitch) this.target;
                Objects.requireNonNull(textSwitch);
                // Only the newly checked button acts. The RadioGroup unchecks the previous button,
                // and that false callback is ignored here, so selectedPos and the listener see
                // each choice once.
                if (isChecked) {
                    textSwitch.selectedPos = index;
                    TextSwitch.OnItemSelectedListener itemListener = textSwitch.listener;
                    if (itemListener != null) {
                        itemListener.onSelectedItem(index);
                    }
                }

                return;
            }
            default: {
                // Any kind other than 0 hands the event unchanged to the other TextSwitch's static
                // handler.
                stark.common.basic.view.TextSwitch.onItemCheckedChanged((stark.common.basic.view.TextSwitch) this.target, this.index, buttonView, isChecked);
            }
        }
    }

    public SwitchCheckedListener(TextSwitch target, int index) {
        this.kind = 0;
        this.target = target;
        this.index = index;
    }

    public SwitchCheckedListener(stark.common.basic.view.TextSwitch target, int index) {
        this.kind = 1;
        this.target = target;
        this.index = index;
    }
}
