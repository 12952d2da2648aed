/*
 * Connects the riddle page layout to FragmentGuessBinding. Two FrameLayout containers and a
 * RecyclerView are found by id into a four-slot array and passed to the parent in slot order. The
 * root is tagged, and the binding is marked dirty until executeBindings clears mDirtyFlags.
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
public class FragmentGuessBindingImpl extends FragmentGuessBinding {
  /**
   * Each id maps to its slot in the mapBindings array, from 1 to 3.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.ivCoverBanner, 1);
    sViewsWithIds.put(R.id.ivDetailBanner, 2);
    sViewsWithIds.put(R.id.rvGuessClassify, 3);
  }

  /**
   * Starts at -1 so the binding is pending from construction.
   */
  public long mDirtyFlags = -1L;

  public FragmentGuessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentGuessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 and 2 must be FrameLayouts and slot 3 a RecyclerView in the layout, or the casts
    // fail at construction.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Lets the runtime find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock on this, which guards the flag against concurrent invalidateAll and
        // executeBindings calls.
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
    // Ignores the arguments and returns true for any id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reporting false means no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The rebind only clears the flag, since there are no expressions.
        mDirtyFlags = 0;
    }
  }
}
