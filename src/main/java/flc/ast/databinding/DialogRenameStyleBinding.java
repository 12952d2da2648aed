/*
 * Holds the name input, confirm row and cancel text of a rename dialog, so the caller can read the
 * entered text and react to either button.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public abstract class DialogRenameStyleBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText nameEdit;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final StkTextView cancelText;

  public DialogRenameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEditText nameEdit, LinearLayout confirmLayout, StkTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.confirmLayout = confirmLayout;
    this.cancelText = cancelText;
  }
}
