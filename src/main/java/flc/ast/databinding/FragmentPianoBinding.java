/*
 * Holds the piano tab's six views as final fields, set once in the constructor: two FrameLayout
 * containers followed by four TextView entries. A subclass supplies them positionally in that
 * order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of the piano tab: two banner slots and four entry images. The fields
 * are final.
 */
public abstract class FragmentPianoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ivCoverBanner;

  @NonNull
  public final FrameLayout ivDetailBanner;

  @NonNull
  public final TextView ivOne;

  @NonNull
  public final TextView ivTwo;

  @NonNull
  public final TextView ivFingerPiano;

  @NonNull
  public final TextView ivFive;

  /**
   * The four TextView parameters are interchangeable by type, so only their position decides which
   * of ivOne, ivTwo, ivFingerPiano or ivFive receives each view.
   */
  public FragmentPianoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ivCoverBanner, FrameLayout ivDetailBanner, TextView ivOne, TextView ivTwo,
      TextView ivFingerPiano, TextView ivFive) {
    // The parent is built first, then the references are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoverBanner = ivCoverBanner;
    this.ivDetailBanner = ivDetailBanner;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivFingerPiano = ivFingerPiano;
    this.ivFive = ivFive;
  }
}
