/*
 * Base binding type for the piano layout, holding ten final view fields that are assigned once in
 * the constructor, in the order its parameters list them. Most are TextViews; the record row is a
 * LinearLayout holding an ImageView and a TextView, and the seek bar and keyboard are custom
 * PianoSeekBar and PianoKeyBoard widgets.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/**
 * Holds the id-bearing views of the free piano: tool bar, record control, seek bar and keyboard.
 * The fields are final.
 */
public abstract class ActivityPianoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  /**
   * Typed as TextView despite its iv prefix, like ivPianoRecordList, ivPianoAdd and ivPianoReduce.
   */
  @NonNull
  public final TextView ivPianoMusicList;

  @NonNull
  public final TextView ivPianoRecordList;

  @NonNull
  public final TextView ivPianoAdd;

  @NonNull
  public final TextView ivPianoReduce;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * The only ImageView among the fields.
   */
  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * A PianoSeekBar widget kept next to the keyboard view.
   */
  @NonNull
  public final PianoSeekBar keyboardSeekBar;

  /**
   * A PianoKeyBoard widget, typed with its own class rather than as a plain View.
   */
  @NonNull
  public final PianoKeyBoard pianoView;

  /**
   * The parameter order is the order in which a subclass must pass the views, and each one is
   * stored in the field of the same name.
   */
  public ActivityPianoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, TextView ivPianoMusicList, TextView ivPianoRecordList, TextView ivPianoAdd,
      TextView ivPianoReduce, LinearLayout llRecord, ImageView ivRecordState, TextView tvRecordTime,
      PianoSeekBar keyboardSeekBar, PianoKeyBoard pianoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.ivPianoMusicList = ivPianoMusicList;
    this.ivPianoRecordList = ivPianoRecordList;
    this.ivPianoAdd = ivPianoAdd;
    this.ivPianoReduce = ivPianoReduce;
    this.llRecord = llRecord;
    this.ivRecordState = ivRecordState;
    this.tvRecordTime = tvRecordTime;
    this.keyboardSeekBar = keyboardSeekBar;
    this.pianoView = pianoView;
  }
}
