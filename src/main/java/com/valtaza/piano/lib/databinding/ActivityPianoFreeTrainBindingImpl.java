/*
 * Binding for the free piano layout. sViewsWithIds gives each view id a slot in the array that
 * mapBindings fills, and the private constructor casts each slot to its field's type. With nothing
 * to bind, the dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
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
 * Binding for activity_piano_free_train. It has one dirty flag and no bound expressions.
 */
public class ActivityPianoFreeTrainBindingImpl extends ActivityPianoFreeTrainBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the indexes cast in the private constructor. Slot 0 is the
    // root LinearLayout.
    sViewsWithIds.put(R.id.ivAdd, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivMinus, 3);
    sViewsWithIds.put(R.id.ivRecList, 4);
    sViewsWithIds.put(R.id.ivRecord, 5);
    sViewsWithIds.put(R.id.ivSongList, 6);
    sViewsWithIds.put(R.id.pianoView, 7);
    sViewsWithIds.put(R.id.seekBar, 8);
  }

  public long mDirtyFlags = -1L;

  public ActivityPianoFreeTrainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus eight views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityPianoFreeTrainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, because the layout has no observable values.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.valtaza.piano.lib.widget.PianoKeyBoard) bindings[7]
        , (com.valtaza.piano.lib.widget.PianoSeekBar) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding so the binding can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag. Setting it and calling requestRebind schedules executeBindings.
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
    // No field is observed, so no change ever calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
