/*
 * Base binding type for the riddle screen, exposing its id-bearing views as final fields filled by
 * ActivityGuessBindingImpl from the slots it maps.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the riddle screen's views.
 * Each field is set once, in the constructor.
 */
public abstract class ActivityGuessBinding extends ViewDataBinding {
  /**
   * Typed as TextView, as are all the other iv-prefixed fields here.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivNext;

  @NonNull
  public final TextView ivPre;

  @NonNull
  public final TextView ivPrompt;

  /**
   * The only LinearLayout among the fields; every other view here is a TextView.
   */
  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments arrive in slot order 1 to 9, so their order must match the Impl's map and its
   * casts.
   */
  public ActivityGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivNext, TextView ivPre, TextView ivPrompt, LinearLayout llAnswer, TextView tvAnswer, TextView tvIndex, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivPrompt = ivPrompt;
    this.llAnswer = llAnswer;
    this.tvAnswer = tvAnswer;
    this.tvIndex = tvIndex;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
