/*
 * Binds the staff exercise fragment by finding its five views by id and passing them to the base
 * class. The custom keyboard and staff view are cast to their own types. There are no bound
 * expressions, so the binding's state is one dirty flag guarded by this object's lock.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

/**
 * Binding for fragment_piano_staff_exercise. It has one dirty flag and no bound expressions.
 */
public class FragmentPianoStaffExerciseBindingImpl extends FragmentPianoStaffExerciseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 must stay in step with the constructor's casts. For example, slot 3 is
    // pianoView, cast to PianoKeyBoard.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.ivSetting, 2);
    sViewsWithIds.put(R.id.pianoView, 3);
    sViewsWithIds.put(R.id.staffView, 4);
    sViewsWithIds.put(R.id.tvCount, 5);
  }

  public long mDirtyFlags = -1L;

  public FragmentPianoStaffExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 and the five views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentPianoStaffExerciseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.valtaza.piano.lib.widget.PianoKeyBoard) bindings[3]
        , (com.valtaza.piano.lib.widget.StaffView) bindings[4]
        , (android.widget.TextView) bindings[5]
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
    // Read under the same lock that invalidateAll and executeBindings write under.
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
    // Reports no change for any field.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
