package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the riddle page's two event containers and its grid of riddle kinds.
 * Each field is set once, in the constructor.
 */
public abstract class FragmentGuessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ivCoverBanner;

  @NonNull
  public final FrameLayout ivDetailBanner;

  @NonNull
  public final RecyclerView rvGuessClassify;

  public FragmentGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ivCoverBanner, FrameLayout ivDetailBanner, RecyclerView rvGuessClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoverBanner = ivCoverBanner;
    this.ivDetailBanner = ivDetailBanner;
    this.rvGuessClassify = rvGuessClassify;
  }
}
