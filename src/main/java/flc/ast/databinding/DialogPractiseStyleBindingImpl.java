package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Creates the practice dialog binding from a six-slot array built by a single tree walk. Slots 1
 * to 5 fill the parent's five fields and slot 0 is the root. Because the layout has no bound
 * expressions, invalidateAll and executeBindings only set and clear mDirtyFlags.
 */
public class DialogPractiseStyleBindingImpl extends DialogPractiseStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Five ids use slots 1 to 5, so mapBindings is given a size of 6 to leave slot 0 for the root.
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.rvList, 2);
    sViewsWithIds.put(R.id.tvPracticeScore, 3);
    sViewsWithIds.put(R.id.tvAgain, 4);
    sViewsWithIds.put(R.id.llNext, 5);
  }

  public long mDirtyFlags = -1L;

  public DialogPractiseStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 6 is the highest slot, 5, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogPractiseStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order is close, next, list, again, score, so the slots are read as 1, 5, 2, 4, 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        , (stark.common.basic.view.StkTextView) bindings[4]
        , (android.widget.TextView) bindings[3]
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
