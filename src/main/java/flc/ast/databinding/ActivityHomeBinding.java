package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home screen's row of four tabs.
 * Each field is set once, in the constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabs;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabs = llTabs;
  }
}
