/*
 * Wires the fish-settings layout, whose root is a ScrollView, into FragmentFishSetBinding.
 * mapBindings collects twelve id-bearing views plus the root into thirteen slots. The private
 * constructor passes them to the parent in an order that differs from slot order, then tags the
 * root and marks the binding dirty. The layout has no variables, so later rebinds only clear
 * mDirtyFlags.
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
 * Binding for the fish settings fragment; it finds the id-bearing views once and binds no expressions.
 */
public class FragmentFishSetBindingImpl extends FragmentFishSetBinding {
  /**
   * Slot 0 holds the root, so the twelve ids take slots 1 to 12; the numbers here decide the
   * indexes read in the private constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.etInputFloat, 1);
    sViewsWithIds.put(R.id.ivAddLabel, 2);
    sViewsWithIds.put(R.id.rvLabel, 3);
    sViewsWithIds.put(R.id.rvWoodenFishList, 4);
    sViewsWithIds.put(R.id.rvMusicToneList, 5);
    sViewsWithIds.put(R.id.sbTouchInterval, 6);
    sViewsWithIds.put(R.id.tvSeekBar, 7);
    sViewsWithIds.put(R.id.ivShake, 8);
    sViewsWithIds.put(R.id.tsFloatSwitch, 9);
    sViewsWithIds.put(R.id.rlModel, 10);
    sViewsWithIds.put(R.id.tsAttackWay, 11);
    sViewsWithIds.put(R.id.tvCount, 12);
  }

  /**
   * Starts at -1 so the binding reports pending work until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public FragmentFishSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus twelve ids; the largest index used, 12 for tvCount, must stay below
    // it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private FragmentFishSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in slot order. The third is slot 8 (ivShake) and the fourth is slot 10
    // (rlModel), while slots 3, 5 and 4 fill the three StkRecycleView positions with rvLabel,
    // rvMusicToneList and rvWoodenFishList. Reordering the static block without updating these
    // indexes would put views into the wrong fields.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (stark.common.basic.view.container.StkRecycleView) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.SeekBar) bindings[6]
        , (flc.ast.view.TextSwitch) bindings[11]
        , (flc.ast.view.TextSwitch) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // Stores this binding on the root so the runtime can retrieve it from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 is enough, as the code tests only for nonzero.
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
    // Ignores the id and value and reports true.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the pending state; nothing else is bound.
        mDirtyFlags = 0;
    }
  }
}
