/*
 * Maps the layout's id-bearing views into slots once and passes them to the base type. It keeps
 * only a dirty flag, since there are no variables or expressions to bind. Construction tags the
 * root and marks the binding dirty; the scheduled executeBindings then just clears the flag.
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
 * Binding for the tabbed fish settings screen; it finds the id-bearing views once and binds no expressions.
 */
public class ActivityFishSettingBindingImpl extends ActivityFishSettingBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Keys are view ids and values are each view's slot in the bindings array; slot 0 holds the
    // root.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.rvTab, 2);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ActivityFishSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two id-bearing views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityFishSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the pending state clears on the next
    // binding pass.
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions to evaluate, the only work is resetting the flag.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
