package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the name of one joke category.
 * Each field is set once, in the constructor.
 */
public abstract class ItemRvJokeStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvJoke;

  public ItemRvJokeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvJoke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvJoke = tvJoke;
  }
}
