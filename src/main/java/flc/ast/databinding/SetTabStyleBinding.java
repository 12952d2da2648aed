/*
 * Abstract base exposing a tab's name text as one final field; SetTabStyleBindingImpl supplies the
 * view once, found by its id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the name of a settings tab.
 */
public abstract class SetTabStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabName;

  public SetTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabName = tvTabName;
  }
}
