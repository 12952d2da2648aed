/*
 * Exposes five views of a practice result dialog: a close image, a next row, a list, an again text
 * and a score text. A subclass passes them to the constructor, which stores them without further
 * checks.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogPractiseStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final StkTextView againText;

  @NonNull
  public final TextView practiceScoreText;

  /**
   * Arguments are taken by position, so a subclass must pass the views in the same order as the
   * fields.
   */
  public DialogPractiseStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, LinearLayout nextLayout,
      StkRecycleView list, StkTextView againText, TextView practiceScoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.nextLayout = nextLayout;
    this.list = list;
    this.againText = againText;
    this.practiceScoreText = practiceScoreText;
  }
}
