/*
 * Builds the delete dialog binding by walking the inflated view tree once with mapBindings. Views
 * whose ids appear in sViewsWithIds go into a three-slot array, and slots 1 and 2 are handed to
 * the parent fields. The layout declares no variables, so the dirty-flag methods only record
 * whether a rebind was requested, and executeBindings clears that request without touching any
 * view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

public class DialogDeleteStyleBindingImpl extends DialogDeleteStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are slot indexes in the array that mapBindings fills, and slot 0 holds the root, so
    // the size passed there is the largest slot plus one: 2 + 1 = 3.
    sViewsWithIds.put(R.id.tvCancel, 1);
    sViewsWithIds.put(R.id.llConfirm, 2);
  }

  /**
   * Starts at -1 so hasPendingBindings already reports work before the constructor's invalidateAll
   * sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public DialogDeleteStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 must cover every slot in sViewsWithIds plus the root; a smaller size would leave
    // a mapped view without a slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogDeleteStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (stark.common.basic.view.StkTextView) bindings[1]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
    // No variables exist, so every id is accepted and nothing is stored.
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
