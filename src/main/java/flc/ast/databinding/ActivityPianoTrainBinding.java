/*
 * Declares the view fields of the song-training screen and fills them once from constructor
 * arguments. A subclass such as ActivityPianoTrainBindingImpl finds the views in the inflated
 * layout and passes them in this parameter order. Because each field is final, a view cannot be
 * swapped after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * Holds the id-bearing views of the song training: tool bar, progress, seek bar and song player.
 * The fields are final.
 */
public abstract class ActivityPianoTrainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView ivPianoTrainMode;

  @NonNull
  public final TextView ivPianoTrainAdd;

  @NonNull
  public final TextView ivPianoTrainReduce;

  @NonNull
  public final TextView ivPianoRecordList;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final SeekBar sbPianoProgress;

  @NonNull
  public final PianoSeekBar pianoScrollView;

  @NonNull
  public final PianoSongPlayer songPlayer;

  /**
   * Arguments are positional, and several share a type: five TextView and two ImageView. A swapped
   * pair would still compile but would point fields at the wrong views, so callers must keep
   * exactly this order.
   */
  public ActivityPianoTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, ImageView ivPianoTrainMode, TextView ivPianoTrainAdd,
      TextView ivPianoTrainReduce, TextView ivPianoRecordList, LinearLayout llRecord,
      ImageView ivRecord, TextView tvRecordTime, SeekBar sbPianoProgress,
      PianoSeekBar pianoScrollView, PianoSongPlayer songPlayer) {
    // The parent is initialised first, as Java requires. The stores that follow keep the
    // references as passed; the @NonNull marks only state what callers are expected to supply.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.ivPianoTrainMode = ivPianoTrainMode;
    this.ivPianoTrainAdd = ivPianoTrainAdd;
    this.ivPianoTrainReduce = ivPianoTrainReduce;
    this.ivPianoRecordList = ivPianoRecordList;
    this.llRecord = llRecord;
    this.ivRecord = ivRecord;
    this.tvRecordTime = tvRecordTime;
    this.sbPianoProgress = sbPianoProgress;
    this.pianoScrollView = pianoScrollView;
    this.songPlayer = songPlayer;
  }
}
