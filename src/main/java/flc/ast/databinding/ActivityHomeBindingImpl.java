/*
 * Finds the tab row once, passes it to the base type, and tracks only a dirty flag, since the home
 * layout binds no expressions. HomeActivity reads llTabs and indexes its children to pick tabs.
 * The constructor tags the root and invalidates, and the binding pass that follows just clears the
 * flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Binds the layout. It finds its id-bearing views once and binds no expressions.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.llTabs, 1);
  }

  /**
   * The value -1 sets every bit, so the binding reports pending until executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root in slot 0 and llTabs in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first binding pass, which settles mDirtyFlags at 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flag is reset; no view is written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
