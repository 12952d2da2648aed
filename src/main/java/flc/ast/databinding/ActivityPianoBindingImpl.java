/*
 * Maps the free-piano layout's views into the fields of ActivityPianoBinding and keeps one dirty
 * flag for the data-binding runtime. The public constructor walks the view tree once with
 * ViewDataBinding.mapBindings. The private constructor then casts each slot to its field type,
 * hands the views to the parent, registers this binding on the root and marks itself dirty. With
 * no variables or observable fields, a rebind only clears that flag.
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
 * Binding for the free piano: tool bar, record control, seek bar and keyboard. It finds its
 * id-bearing views once and binds no expressions.
 */
public class ActivityPianoBindingImpl extends ActivityPianoBinding {
  /**
   * Keys are view ids and values are slot indexes in the array that mapBindings returns; a view
   * whose id is not listed here gets no slot.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.tvBack, 1);
    sViewsWithIds.put(R.id.ivPianoMusicList, 2);
    sViewsWithIds.put(R.id.ivPianoRecordList, 3);
    sViewsWithIds.put(R.id.ivPianoAdd, 4);
    sViewsWithIds.put(R.id.ivPianoReduce, 5);
    sViewsWithIds.put(R.id.llRecord, 6);
    sViewsWithIds.put(R.id.ivRecordState, 7);
    sViewsWithIds.put(R.id.tvRecordTime, 8);
    sViewsWithIds.put(R.id.keyboardSeekBar, 9);
    sViewsWithIds.put(R.id.pianoView, 10);
  }

  /**
   * Starts at -1, with every bit set, so the binding reports pending work even before the
   * constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public ActivityPianoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array length: root slot 0 plus the ten ids registered above. Adding an id to the
    // static block needs this count raised to match, or its slot would fall outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityPianoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are declared. Each cast must match the view type in the layout,
    // or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.valtaza.piano.lib.widget.PianoSeekBar) bindings[9]
        , (com.valtaza.piano.lib.widget.PianoKeyBoard) bindings[10]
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
        // Clearing the flag is the whole rebind, and hasPendingBindings returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
