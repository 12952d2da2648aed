/*
 * Maps the joke layout's six id-bearing views into slots once and passes them, cast by slot, to
 * the base type. It keeps only a dirty flag because nothing is bound by expression. The
 * constructor tags the root and invalidates, and the binding pass that follows only clears the
 * flag.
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
 * Binds the layout. It finds its id-bearing views once and binds no expressions.
 */
public class ActivityJokeBindingImpl extends ActivityJokeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.banner, 1);
    // Slot numbers must line up with the casts in the super call: slot 2 becomes the FrameLayout
    // container and slots 3 to 6 become TextViews.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.ivCopy, 4);
    sViewsWithIds.put(R.id.ivShare, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
  }

  /**
   * The value -1 sets every bit, so the binding counts as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ActivityJokeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus six id-bearing views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityJokeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is not passed on, because it holds the root LinearLayout rather than a field.
    super(bindingComponent, root, 0
        , (com.zhpan.bannerview.BannerViewPager) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first pass, which resets the flag.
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The pass only clears the flag, since there are no expressions.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
