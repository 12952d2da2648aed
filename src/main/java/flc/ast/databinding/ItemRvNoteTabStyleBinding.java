/*
 * Abstract base giving a category tab's background view and name text as final fields.
 * ItemRvNoteTabStyleBindingImpl supplies both, background first, and the references stay fixed for
 * the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of one category tab. The fields are final.
 */
public abstract class ItemRvNoteTabStyleBinding extends ViewDataBinding {
  @NonNull
  public final View viewTabBg;

  @NonNull
  public final TextView tvTabName;

  public ItemRvNoteTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewTabBg, TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTabBg = viewTabBg;
    this.tvTabName = tvTabName;
  }
}
