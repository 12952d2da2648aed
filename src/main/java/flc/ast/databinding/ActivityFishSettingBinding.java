/*
 * Base binding type for the tabbed settings layout, exposing the back button and tab RecyclerView
 * as final fields that the Impl fills.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back button and the tab list of the tabbed settings screen.
 */
public abstract class ActivityFishSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * The Impl passes 0 for _localFieldCount because the layout observes no fields.
   */
  public ActivityFishSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvTab = rvTab;
  }
}
