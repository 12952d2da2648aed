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
 * Holds the views of the fish fragment under the letters its callers read, in constructor order.
 */
public abstract class FragmentFishBinding extends ViewDataBinding {
  /** ivFloat */
  @NonNull
  public final ImageView a;

  /** ivManualWay */
  @NonNull
  public final ImageView b;

  /** ivPause */
  @NonNull
  public final ImageView c;

  /** ivSetting */
  @NonNull
  public final ImageView d;

  /** ivWoodenFish */
  @NonNull
  public final ImageView e;

  /** root */
  @NonNull
  public final LinearLayout f;

  /** llCount */
  @NonNull
  public final LinearLayout g;

  /** llCountDown */
  @NonNull
  public final LinearLayout h;

  /** rlAll */
  @NonNull
  public final RelativeLayout i;

  /** rl_container1 */
  @NonNull
  public final StkRelativeLayout j;

  /** tvAllCount */
  @NonNull
  public final TextView k;

  /** tvAlways */
  @NonNull
  public final TextView l;

  /** tvCount */
  @NonNull
  public final TextView m;

  /** tvCountDownAll */
  @NonNull
  public final TextView n;

  /** tvCountDownTime */
  @NonNull
  public final TextView o;

  /** tvResidueCount */
  @NonNull
  public final TextView p;

  /** tvShowContent */
  @NonNull
  public final TextView q;

  public FragmentFishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a, ImageView b, ImageView c, ImageView d, ImageView e, LinearLayout f, LinearLayout g, LinearLayout h, RelativeLayout i, StkRelativeLayout j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
  }
}
