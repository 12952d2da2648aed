/*
 * Resolves the song-training layout's views into ActivityPianoTrainBinding and tracks whether a
 * rebind is pending. Construction runs in three steps: mapBindings fills a slot array from the
 * view tree, the private constructor casts the slots into the parent's fields, and the binding
 * tags the root and marks itself dirty. The flag methods share mDirtyFlags under a lock on this.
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
 * Binding for the song training: tool bar, progress, seek bar and song player. It finds its
 * id-bearing views once and binds no expressions.
 */
public class ActivityPianoTrainBindingImpl extends ActivityPianoTrainBinding {
  /**
   * Each value is the slot a view's id maps to in the mapBindings result; these slots are the
   * indexes cast in the private constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.tvBack, 1);
    sViewsWithIds.put(R.id.ivPianoTrainMode, 2);
    sViewsWithIds.put(R.id.ivPianoTrainAdd, 3);
    sViewsWithIds.put(R.id.ivPianoTrainReduce, 4);
    sViewsWithIds.put(R.id.ivPianoRecordList, 5);
    sViewsWithIds.put(R.id.llRecord, 6);
    sViewsWithIds.put(R.id.ivRecord, 7);
    sViewsWithIds.put(R.id.tvRecordTime, 8);
    sViewsWithIds.put(R.id.sbPianoProgress, 9);
    sViewsWithIds.put(R.id.pianoScrollView, 10);
    sViewsWithIds.put(R.id.songPlayer, 11);
  }

  /**
   * Initially -1, so hasPendingBindings is true from the start. Traced through construction: -1,
   * then 1 after invalidateAll, then 0 after executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ActivityPianoTrainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: the root at index 0 plus the eleven ids above, ending with songPlayer at 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ActivityPianoTrainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 11 are passed in index order, matching the parent's parameter list. Zero means no
    // observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.SeekBar) bindings[9]
        , (com.valtaza.piano.lib.widget.PianoSeekBar) bindings[10]
        , (com.valtaza.piano.lib.widget.PianoSongPlayer) bindings[11]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so the data-binding runtime can find it from that view
    // later.
    setRootTag(root);
    // Leaves the binding dirty after construction, so the runtime's first executeBindings pass
    // clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Runs outside the lock, so scheduling the rebind does not hold this object's monitor.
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
    // Accepts any id and value without storing them, and reports true.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so reporting false means a field notification does not
    // trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
