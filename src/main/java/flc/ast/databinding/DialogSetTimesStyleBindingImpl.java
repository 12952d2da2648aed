package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Builds the set-times dialog binding by mapping the edit field, cancel text and confirm row into
 * slots 1, 2 and 3 of a four-slot array. Slot 0 is the root. Rebinding has no data to apply, so
 * mDirtyFlags moves only between 1 after invalidateAll and 0 after executeBindings.
 */
public class DialogSetTimesStyleBindingImpl extends DialogSetTimesStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is the edit field, 2 the cancel text and 3 the confirm row; the casts in the private
    // constructor depend on these numbers.
    sViewsWithIds.put(R.id.etName, 1);
    sViewsWithIds.put(R.id.tvCancel, 2);
    sViewsWithIds.put(R.id.llConfirm, 3);
  }

  public long mDirtyFlags = -1L;

  public DialogSetTimesStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogSetTimesStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Read as 1, 3, 2 to match the parent's edit, row, text parameter order.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.StkEditText) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (stark.common.basic.view.StkTextView) bindings[2]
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
