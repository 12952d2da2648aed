/*
 * Binds the rename dialog layout by mapping its two buttons and its name field by id into the base
 * class's fields. Nothing is bound from data, so the dirty flag only records whether a rebind was
 * requested since the last executeBindings.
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
 * Binding for dialog_piano_rec_rename. It has one dirty flag and no bound expressions.
 */
public class DialogPianoRecRenameBindingImpl extends DialogPianoRecRenameBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The ids fill slots 1 to 3 in the same order the constructor casts them: the two TextViews
    // first, then the EditText.
    sViewsWithIds.put(R.id.btnCancel, 1);
    sViewsWithIds.put(R.id.btnConfirm, 2);
    sViewsWithIds.put(R.id.etName, 3);
  }

  public long mDirtyFlags = -1L;

  public DialogPianoRecRenameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root LinearLayout at 0 and the three views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogPianoRecRenameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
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
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Any nonzero flag, including the initial -1, means work is pending.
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
