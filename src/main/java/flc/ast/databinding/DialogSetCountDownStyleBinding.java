/*
 * Keeps the confirm row, the NumberPickerView from the carbswang library and the cancel text of a
 * countdown dialog, so callers can read the picked value and handle both buttons.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import stark.common.basic.view.StkTextView;

public abstract class DialogSetCountDownStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final NumberPickerView loopCountPicker;

  @NonNull
  public final StkTextView cancelText;

  public DialogSetCountDownStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout confirmLayout, NumberPickerView loopCountPicker,
      StkTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLayout = confirmLayout;
    this.loopCountPicker = loopCountPicker;
    this.cancelText = cancelText;
  }
}
