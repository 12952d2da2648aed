package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the name of one riddle kind.
 * Each field is set once, in the constructor.
 */
public abstract class ItemRvGuessStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  public ItemRvGuessStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
