package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Maps a four-slot view array onto the prompt dialog fields and then marks the binding dirty. With
 * no variables or observables, a rebind does nothing but reset mDirtyFlags to 0, so the flag only
 * reports whether requestRebind has run since the last execution.
 */
public class DialogPianoPromptStyleBindingImpl extends DialogPianoPromptStyleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot order differs from the constructor's parameter order: back image is 1, again text 2 and
    // retry row 3, and the cast in the private constructor follows these numbers.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvAgain, 2);
    sViewsWithIds.put(R.id.llTry, 3);
  }

  public long mDirtyFlags = -1L;

  public DialogPianoPromptStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogPianoPromptStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters follow the parent's order (image, row, text), so the slots are read as 1, 3, 2
    // rather than in sequence.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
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
    // Returns true for any id even though nothing is bound.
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
