package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Builds the staff settings dialog binding from a five-slot array in which the list, switch image,
 * cancel text and confirm row take slots 1 to 4 and the root takes slot 0. The binding holds no
 * variables or observables. Its state is only mDirtyFlags, which is set to 1 on construction and
 * on every invalidateAll, and reset to 0 in executeBindings.
 */
public class DialogStaffSettingStyleBindingImpl extends DialogStaffSettingStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The list takes slot 1 and the switch image slot 2, which is the opposite of their order in
    // the parent's parameters.
    sViewsWithIds.put(R.id.rvList, 1);
    sViewsWithIds.put(R.id.ivSwitch, 2);
    sViewsWithIds.put(R.id.tvCancel, 3);
    sViewsWithIds.put(R.id.llConfirm, 4);
  }

  public long mDirtyFlags = -1L;

  public DialogStaffSettingStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 is the highest slot, 4, plus one, so all four mapped views fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogStaffSettingStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read as 2, 4, 1, 3 to follow the parent's order of image, row, list, text.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[1]
        , (stark.common.basic.view.StkTextView) bindings[3]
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
