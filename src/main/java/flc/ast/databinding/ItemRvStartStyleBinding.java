package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of one star of the practice score. The fields are final.
 */
public abstract class ItemRvStartStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStar;

  public ItemRvStartStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
  }
}
