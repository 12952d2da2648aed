/*
 * Binds the song list screen by finding the back view, the import view and the category list by id
 * and handing them to the base class. It keeps a single dirty flag. No expressions are bound, so
 * invalidateAll and requestRebind only schedule executeBindings, which just resets the flag.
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
 * Binding for activity_piano_song_list. It has one dirty flag and no bound expressions.
 */
public class ActivityPianoSongListBindingImpl extends ActivityPianoSongListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id is mapped to a fixed slot of the bindings array. Slots 1 to 3 must match the casts
    // in the private constructor, and slot 0 is left for the root.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.ivImport, 2);
    sViewsWithIds.put(R.id.rvCategory, 3);
  }

  public long mDirtyFlags = -1L;

  public ActivityPianoSongListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus three views found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityPianoSongListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Starts with bindings pending.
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
