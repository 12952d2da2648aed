/*
 * Holds four SeekBar and four TextView fields, assigned once from the constructor. The parameter
 * list takes the sliders first and the texts second, in the order All, Bg, Float, Icon for each.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four opacity sliders and their percentage texts.
 */
public abstract class FragmentFloatSetBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar sbAll;

  @NonNull
  public final SeekBar sbBg;

  @NonNull
  public final SeekBar sbFloat;

  @NonNull
  public final SeekBar sbIcon;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvIcon;

  /**
   * A subclass must keep this grouping. Slots that interleave slider and text in the layout need
   * reordering before they are passed, as FragmentFloatSetBindingImpl does.
   */
  public FragmentFloatSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar sbAll, SeekBar sbBg, SeekBar sbFloat, SeekBar sbIcon, TextView tvAll, TextView tvBg, TextView tvFloat, TextView tvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAll = sbAll;
    this.sbBg = sbBg;
    this.sbFloat = sbFloat;
    this.sbIcon = sbIcon;
    this.tvAll = tvAll;
    this.tvBg = tvBg;
    this.tvFloat = tvFloat;
    this.tvIcon = tvIcon;
  }
}
