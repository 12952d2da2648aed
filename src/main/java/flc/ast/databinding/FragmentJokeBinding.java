package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the joke page's two event containers and its grid of joke categories.
 * Each field is set once, in the constructor.
 */
public abstract class FragmentJokeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ivCoverBanner;

  @NonNull
  public final FrameLayout ivDetailBanner;

  @NonNull
  public final RecyclerView rvJoke;

  public FragmentJokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ivCoverBanner, FrameLayout ivDetailBanner, RecyclerView rvJoke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoverBanner = ivCoverBanner;
    this.ivDetailBanner = ivDetailBanner;
    this.rvJoke = rvJoke;
  }
}
