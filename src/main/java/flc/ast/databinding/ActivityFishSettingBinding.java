package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back button (a) and the tab list (b) of the tabbed settings screen.
 */
public abstract class ActivityFishSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final RecyclerView b;

  public ActivityFishSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a, RecyclerView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }
}
