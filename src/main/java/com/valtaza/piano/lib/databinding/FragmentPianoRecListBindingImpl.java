/*
 * Binds the recordings list fragment by mapping its views by id and binding an included empty-view
 * layout as a child, which it keeps in step. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding's one dirty flag first and then pass on to the included binding. This
 * way the pair is invalidated, checked and run together.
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
 * Binding for fragment_piano_rec_list. It has one dirty flag and no bound expressions.
 */
public class FragmentPianoRecListBindingImpl extends FragmentPianoRecListBinding {
  /**
   * Sized to the five binding slots. Entry 0 says the root holds one include, which fills slot 1
   * with a layout_piano_no_data binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The empty view is included as a direct child of the root (slot 0).
    sIncludes.setIncludes(0, new String[] {"layout_piano_no_data"}, new int[] {1},
        new int[] {R.layout.layout_piano_no_data});
    // Plain views take slots 2 to 4, after the include's slot 1.
    sViewsWithIds.put(R.id.event1Container, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.rvRecList, 4);
  }

  public long mDirtyFlags = -1L;

  public FragmentPianoRecListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPianoRecListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LayoutPianoNoDataBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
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
    includeNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with this flag clear, pending work can still come from the included binding.
    return includeNoData.hasPendingBindings();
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
    // Runs the included binding's pending work too.
    executeBindingsOn(includeNoData);
  }
}
