/*
 * Binds the song training screen by finding eight views by id and passing them to the base class.
 * With no bound expressions, its only state is one dirty flag. invalidateAll sets the flag and
 * executeBindings clears it, both under this object's lock.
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
 * Binding for activity_piano_song_train. It has one dirty flag and no bound expressions.
 */
public class ActivityPianoSongTrainBindingImpl extends ActivityPianoSongTrainBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 8 follow the constructor's argument order. For example, slot 5 is seekBar, cast
    // to PianoSeekBar, and slot 6 is songPlayer, cast to PianoSongPlayer.
    sViewsWithIds.put(R.id.ivAdd, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivMinus, 3);
    sViewsWithIds.put(R.id.pbProgress, 4);
    sViewsWithIds.put(R.id.seekBar, 5);
    sViewsWithIds.put(R.id.songPlayer, 6);
    sViewsWithIds.put(R.id.tvName, 7);
    sViewsWithIds.put(R.id.tvMode, 8);
  }

  public long mDirtyFlags = -1L;

  public ActivityPianoSongTrainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: slot 0 for the root plus the eight ids above, so the count is the highest index,
    // 8, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityPianoSongTrainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (com.valtaza.piano.lib.widget.PianoSeekBar) bindings[5]
        , (com.valtaza.piano.lib.widget.PianoSongPlayer) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the first executeBindings call finds work
    // pending.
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
