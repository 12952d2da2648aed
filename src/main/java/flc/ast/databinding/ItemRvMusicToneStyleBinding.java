/*
 * Abstract base exposing three views of a tone cell: an image, a number text and a plain
 * background view. ItemRvMusicToneStyleBindingImpl passes them in the order ivTopTag, tvNumber,
 * viewToneBg, which is the reverse of their slot numbers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the background, number and top tag of a tone item.
 */
public abstract class ItemRvMusicToneStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View viewToneBg;

  public ItemRvMusicToneStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopTag, TextView tvNumber, View viewToneBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopTag = ivTopTag;
    this.tvNumber = tvNumber;
    this.viewToneBg = viewToneBg;
  }
}
