/*
 * Keeps direct references to the confirm row and cancel text of a dialog layout, so callers can
 * attach click handlers without looking views up; a subclass constructor fills every field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogDeleteStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final StkTextView cancelText;

  public DialogDeleteStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout confirmLayout, StkTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLayout = confirmLayout;
    this.cancelText = cancelText;
  }
}
