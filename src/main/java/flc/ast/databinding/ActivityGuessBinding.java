package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the riddle screen's views under the letters its activity reads: a back, b next, c previous,
 * d answer button, e answer row, f answer, g position, h riddle, i title.
 * Each field is set once, in the constructor.
 */
public abstract class ActivityGuessBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  public ActivityGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a, TextView b, TextView c, TextView d, LinearLayout e, TextView f, TextView g, TextView h, TextView i) {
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
  }
}
