/*
 * Abstract base exposing a wooden fish cell's main image and its selection-mark image as final
 * fields. ItemRvWoodenFishStyleBindingImpl passes both in, fish first, and they are never
 * reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the image and the selection mark of a wooden fish item.
 */
public abstract class ItemRvWoodenFishStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivSelected;

  public ItemRvWoodenFishStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFish, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFish = ivFish;
    this.ivSelected = ivSelected;
  }
}
