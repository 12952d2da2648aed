/*
 * Turns the staff-exercise layout into an ActivityStaveBinding. The public constructor gathers
 * views by id into a six-slot array, and the private one casts slots 1 to 5 into the parent, tags
 * the root and calls invalidateAll. From then on, the dirty flag alone is what invalidateAll sets
 * and executeBindings clears.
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
 * Binding for the staff exercise: back, setting, pass label, staff and keyboard. It finds its
 * id-bearing views once and binds no expressions.
 */
public class ActivityStaveBindingImpl extends ActivityStaveBinding {
  /**
   * Slot numbers here are the array indexes that the private constructor casts.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.ivSetting, 2);
    sViewsWithIds.put(R.id.tvPassIndex, 3);
    sViewsWithIds.put(R.id.staffView, 4);
    sViewsWithIds.put(R.id.keyBoard, 5);
  }

  /**
   * Starts at -1, every bit set, so a binding reads as pending before any call.
   */
  public long mDirtyFlags = -1L;

  public ActivityStaveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 and five ids at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityStaveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 must be a StaffView and slot 5 a PianoKeyBoard in the layout, or the cast throws a
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.valtaza.piano.lib.widget.StaffView) bindings[4]
        , (com.valtaza.piano.lib.widget.PianoKeyBoard) bindings[5]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock on this guards the flag against concurrent invalidateAll and executeBindings
        // calls.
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
    // Stores nothing and returns true whatever the id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting to 0 ends the pending state, and there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
}
