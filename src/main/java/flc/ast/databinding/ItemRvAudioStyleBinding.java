/*
 * Abstract base that exposes the three text views of a recording row as final fields, so they are
 * read directly rather than searched for in the tree. ItemRvAudioStyleBindingImpl supplies the
 * views, found by id, through this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of one recording row. The fields are final.
 */
public abstract class ItemRvAudioStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  public ItemRvAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvDate, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
  }
}
