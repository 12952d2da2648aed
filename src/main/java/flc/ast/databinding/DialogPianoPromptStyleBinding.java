/*
 * Holds the back image, retry row and again text of a prompt dialog layout as final fields,
 * assigned once by the subclass constructor from the views it maps.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogPianoPromptStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout tryLayout;

  @NonNull
  public final StkTextView againText;

  public DialogPianoPromptStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, LinearLayout tryLayout, StkTextView againText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.tryLayout = tryLayout;
    this.againText = againText;
  }
}
