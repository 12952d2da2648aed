package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.TextSwitch;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds twelve id-bearing views of the fish settings fragment: an edit text, two images, a layout,
 * three lists, a seek bar, two text switches and two texts.
 */
public abstract class FragmentFishSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final StkRecycleView firstList;

  @NonNull
  public final StkRecycleView secondList;

  @NonNull
  public final StkRecycleView thirdList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextSwitch firstSwitch;

  @NonNull
  public final TextSwitch secondSwitch;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The parameters come grouped by type. Because neighbours share a type, swapping firstList and
   * secondList or firstText and secondText compiles silently, so callers must keep this exact
   * order.
   */
  public FragmentFishSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView firstImage, ImageView secondImage, LinearLayout layout,
      StkRecycleView firstList, StkRecycleView secondList, StkRecycleView thirdList,
      SeekBar seekBar, TextSwitch firstSwitch, TextSwitch secondSwitch, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.layout = layout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.seekBar = seekBar;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
