/*
 * Binds the sixteen identified views of the wooden fish fragment plus its root, walking the tree
 * once and handing all seventeen to the parent constructor. Unlike the dialog bindings, the root
 * itself is one of the parent's fields, a LinearLayout in slot 0. There are no variables or
 * observables. The constructor marks the binding dirty, and executeBindings only clears that flag,
 * so views change only through code that uses the fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shushuo.gangqin.qwe.R;

public class FragmentFishBindingImpl extends FragmentFishBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 16 are indexes into the array that mapBindings fills; slot 0 is left for the
    // root.
    sViewsWithIds.put(R.id.ivSetting, 1);
    sViewsWithIds.put(R.id.tvAlways, 2);
    sViewsWithIds.put(R.id.llCount, 3);
    sViewsWithIds.put(R.id.tvResidueCount, 4);
    sViewsWithIds.put(R.id.tvAllCount, 5);
    sViewsWithIds.put(R.id.llCountDown, 6);
    sViewsWithIds.put(R.id.tvCountDownTime, 7);
    sViewsWithIds.put(R.id.tvCountDownAll, 8);
    sViewsWithIds.put(R.id.ivFloat, 9);
    sViewsWithIds.put(R.id.rl_container1, 10);
    sViewsWithIds.put(R.id.rlAll, 11);
    sViewsWithIds.put(R.id.tvShowContent, 12);
    sViewsWithIds.put(R.id.ivWoodenFish, 13);
    sViewsWithIds.put(R.id.tvCount, 14);
    sViewsWithIds.put(R.id.ivManualWay, 15);
    sViewsWithIds.put(R.id.ivPause, 16);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1, so pending work is reported from
   * the start.
   */
  public long mDirtyFlags = -1L;

  public FragmentFishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 17 is the highest slot, 16, plus one; adding an id with a higher slot would need a
    // larger size here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FragmentFishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, the sixth
    // argument is slot 0, the root LinearLayout, and the float image in slot 9 comes first.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[11]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        );
    // The root is also a field here, so its plain tag is cleared through root before
    // setRootTag attaches this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Setting the flag to 1 and then calling requestRebind schedules a pass in which executeBindings
   * resets the flag.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for any id even though the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  /**
   * Returns false because no observable field is registered.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flag; no view is updated, because the layout has no expressions.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
