/*
 * Binds the staff settings fragment by finding the back button, clef list and prompt switch by id
 * and handing them to the base class. With no bound data, invalidateAll sets a single dirty flag
 * and requests a rebind, and executeBindings only clears it.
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
 * Binding for fragment_piano_staff_setting. It has one dirty flag and no bound expressions.
 */
public class FragmentPianoStaffSettingBindingImpl extends FragmentPianoStaffSettingBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 3 in constructor order: TextView, RecyclerView, then Switch.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.rvStaffClef, 2);
    sViewsWithIds.put(R.id.swShowPrompt, 3);
  }

  public long mDirtyFlags = -1L;

  public FragmentPianoStaffSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root LinearLayout and the three views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentPianoStaffSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.Switch) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the binding pending until its first executeBindings.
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
        // No views need updating, so clearing the flag is all the work.
        mDirtyFlags = 0;
    }
  }
}
