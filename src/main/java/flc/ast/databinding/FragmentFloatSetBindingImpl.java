/*
 * Builds a FragmentFloatSetBinding from its layout. mapBindings fills nine slots, the root plus
 * eight ids in layout pairs of slider then text, and the private constructor regroups them into
 * the parent's sliders-then-texts order. The binding then tags the root and stays dirty until the
 * runtime calls executeBindings, which just clears the flag.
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
 * Binding for the floating-window opacity settings; it finds the id-bearing views once and binds no expressions.
 */
public class FragmentFloatSetBindingImpl extends FragmentFloatSetBinding {
  /**
   * Ids are numbered in slider-then-text pairs, so odd slots hold SeekBars and even slots hold
   * TextViews.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sbAll, 1);
    sViewsWithIds.put(R.id.tvAll, 2);
    sViewsWithIds.put(R.id.sbBg, 3);
    sViewsWithIds.put(R.id.tvBg, 4);
    sViewsWithIds.put(R.id.sbFloat, 5);
    sViewsWithIds.put(R.id.tvFloat, 6);
    sViewsWithIds.put(R.id.sbIcon, 7);
    sViewsWithIds.put(R.id.tvIcon, 8);
  }

  public long mDirtyFlags = -1L;

  public FragmentFloatSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 and eight ids at 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentFloatSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots alternate slider and text (1 sbAll, 2 tvAll, 3 sbBg, and so on), but the parent takes
    // all four SeekBars first. The odd slots 1, 3, 5 and 7 go first, then the even slots 2, 4, 6
    // and 8. For example, slot 3 lands in sbBg and slot 4 in tvBg.
    super(bindingComponent, root, 0
        , (android.widget.SeekBar) bindings[1]
        , (android.widget.SeekBar) bindings[3]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.SeekBar) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Ties this binding to the root view before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending for hasPendingBindings.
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
    // No variables exist; the call stores nothing and returns true.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flag is the full rebind for this layout.
        mDirtyFlags = 0;
    }
  }
}
