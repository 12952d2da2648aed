/*
 * Holds seventeen views of the fish fragment as final fields: five ImageView, three LinearLayout,
 * one RelativeLayout, one StkRelativeLayout and seven TextView. The fields are filled once by the
 * constructor, and a subclass must pass the views positionally. Nothing else is stored, and no
 * view is looked up here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the fish fragment in constructor order.
 */
public abstract class FragmentFishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivManualWay;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWoodenFish;

  /**
   * Assigned from its own parameter rather than from _root. The field and getRoot() therefore
   * refer to the same view only if the caller passes that view for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final RelativeLayout rlAll;

  /**
   * Typed as StkRelativeLayout, so the view passed in must be that class or a subclass of it.
   */
  @NonNull
  public final StkRelativeLayout rlContainer1;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAlways;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountDownAll;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvResidueCount;

  @NonNull
  public final TextView tvShowContent;

  /**
   * The many same-typed parameters make order matter: the seven TextView arguments, for example,
   * are told apart only by position, so a swap would compile and silently mislabel views.
   */
  public FragmentFishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFloat, ImageView ivManualWay, ImageView ivPause, ImageView ivSetting, ImageView ivWoodenFish, LinearLayout root, LinearLayout llCount, LinearLayout llCountDown, RelativeLayout rlAll, StkRelativeLayout rlContainer1, TextView tvAllCount, TextView tvAlways, TextView tvCount, TextView tvCountDownAll, TextView tvCountDownTime, TextView tvResidueCount, TextView tvShowContent) {
    // The parent constructor runs first and receives the real layout root and the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloat = ivFloat;
    this.ivManualWay = ivManualWay;
    this.ivPause = ivPause;
    this.ivSetting = ivSetting;
    this.ivWoodenFish = ivWoodenFish;
    this.root = root;
    this.llCount = llCount;
    this.llCountDown = llCountDown;
    this.rlAll = rlAll;
    this.rlContainer1 = rlContainer1;
    this.tvAllCount = tvAllCount;
    this.tvAlways = tvAlways;
    this.tvCount = tvCount;
    this.tvCountDownAll = tvCountDownAll;
    this.tvCountDownTime = tvCountDownTime;
    this.tvResidueCount = tvResidueCount;
    this.tvShowContent = tvShowContent;
  }
}
