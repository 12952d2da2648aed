/*
 * Base binding type for the fish settings layout; its one final field, the back button, is set by
 * the Impl's constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back button of the fish settings screen.
 */
public abstract class ActivityFloatWoodenFishSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * The Impl passes 0 for _localFieldCount because nothing is observed.
   */
  public ActivityFloatWoodenFishSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }
}
