package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Builds the rename dialog binding by mapping the edit field, cancel text and confirm row into
 * slots 1 to 3 of a four-slot array. Slot 0 is the root. The binding has no variables, so after
 * the constructor's invalidateAll the only state left is the dirty flag that executeBindings
 * clears.
 */
public class DialogRenameStyleBindingImpl extends DialogRenameStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must stay below the size 4 passed to mapBindings.
    sViewsWithIds.put(R.id.etName, 1);
    sViewsWithIds.put(R.id.tvCancel, 2);
    sViewsWithIds.put(R.id.llConfirm, 3);
  }

  public long mDirtyFlags = -1L;

  public DialogRenameStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogRenameStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes edit, row, text, so the slots are read as 1, 3, 2.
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
    // Every variable id is accepted and ignored because the layout has none.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
