package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Fills the countdown dialog binding from a four-slot view array and starts it in the dirty state.
 * mapBindings puts the picker, cancel text and confirm row into slots 1 to 3 according to
 * sViewsWithIds. The remaining overrides only track a single dirty flag, because the layout binds
 * no data.
 */
public class DialogSetCountDownStyleBindingImpl extends DialogSetCountDownStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot is an index into the array that mapBindings fills; 3 is the highest, so the size
    // is 4.
    sViewsWithIds.put(R.id.pickerLoopCount, 1);
    sViewsWithIds.put(R.id.tvCancel, 2);
    sViewsWithIds.put(R.id.llConfirm, 3);
  }

  public long mDirtyFlags = -1L;

  public DialogSetCountDownStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogSetCountDownStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The constructor expects row, picker, text, so the slots are read as 3, 1, 2.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[1]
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
    // Accepts any id without storing a value, since no variables are declared.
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
