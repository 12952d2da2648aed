/*
 * Abstract base exposing a label row's text view and divider as final non-null fields;
 * ItemRvLabelStyleBindingImpl passes them in once, in the order tvLabel then viewDivider.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the divider and the text of a label item.
 */
public abstract class ItemRvLabelStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewDivider;

  public ItemRvLabelStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.viewDivider = viewDivider;
  }
}
