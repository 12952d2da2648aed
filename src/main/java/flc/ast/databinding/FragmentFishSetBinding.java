/*
 * Gathers twelve views of the wooden fish settings screen: an input field, two images, a row,
 * three lists, a seek bar, two TextSwitch toggles and two texts. A subclass passes them to the
 * constructor, which assigns them positionally to the public fields. Callers then use these fields
 * to fill the lists, read the seek bar and toggles, and set handlers.
 */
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

public abstract class FragmentFishSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputFloat;

  @NonNull
  public final ImageView ivAddLabel;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final LinearLayout rlModel;

  @NonNull
  public final StkRecycleView rvLabel;

  @NonNull
  public final StkRecycleView rvMusicToneList;

  @NonNull
  public final StkRecycleView rvWoodenFishList;

  @NonNull
  public final SeekBar sbTouchInterval;

  @NonNull
  public final TextSwitch tsAttackWay;

  @NonNull
  public final TextSwitch tsFloatSwitch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSeekBar;

  /**
   * Parameters map by position: editText to etInputFloat, the first and second images to
   * ivAddLabel and ivShake, the three lists in order to rvLabel, rvMusicToneList and
   * rvWoodenFishList, then seekBar, the two switches to tsAttackWay and tsFloatSwitch, and the two
   * texts to tvCount and tvSeekBar.
   */
  public FragmentFishSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView firstImage, ImageView secondImage, LinearLayout layout,
      StkRecycleView firstList, StkRecycleView secondList, StkRecycleView thirdList,
      SeekBar seekBar, TextSwitch firstSwitch, TextSwitch secondSwitch, TextView firstText,
      TextView secondText) {
    // The parent constructor must run first, as Java requires, before the final fields can be
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputFloat = editText;
    this.ivAddLabel = firstImage;
    this.ivShake = secondImage;
    this.rlModel = layout;
    this.rvLabel = firstList;
    this.rvMusicToneList = secondList;
    this.rvWoodenFishList = thirdList;
    this.sbTouchInterval = seekBar;
    this.tsAttackWay = firstSwitch;
    this.tsFloatSwitch = secondSwitch;
    this.tvCount = firstText;
    this.tvSeekBar = secondText;
  }
}
