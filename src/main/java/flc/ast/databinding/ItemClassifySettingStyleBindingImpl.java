/*
 * Maps the inflated cell tree to the three view fields of its abstract parent and tracks one dirty
 * flag. The public constructor collects views into a four-slot array keyed by sViewsWithIds, and
 * the private one casts slots 1 to 3 into the fields. It then tags the root with this binding and
 * schedules a rebind. Since nothing is bound, a rebind only zeroes mDirtyFlags.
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
 * Binding for one clef cell of the staff setting dialog. It finds its id-bearing views once and
 * binds no expressions.
 */
public class ItemClassifySettingStyleBindingImpl extends ItemClassifySettingStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.ivSelected, 3);
  }

  /**
   * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public ItemClassifySettingStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 4 covers the root at slot 0 plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemClassifySettingStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view whose type differs from these casts makes construction fail with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
