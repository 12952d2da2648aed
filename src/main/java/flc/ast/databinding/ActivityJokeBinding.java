/*
 * Base binding type for the joke layout, exposing a banner pager, a frame container and four
 * TextViews as final fields that ActivityJokeBindingImpl fills in slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the joke screen's pager of jokes, its buttons, title and event container.
 * Each field is set once, in the constructor.
 */
public abstract class ActivityJokeBinding extends ViewDataBinding {
  /**
   * A BannerViewPager from the bannerview library, typed without a generic argument.
   */
  @NonNull
  public final BannerViewPager banner;

  /**
   * A FrameLayout, kept apart from the pager.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the Impl's slot order, from the banner in slot 1 to the title in slot 6;
   * reordering either side breaks the casts.
   */
  public ActivityJokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, FrameLayout container, TextView ivBack, TextView ivCopy, TextView ivShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
  }
}
