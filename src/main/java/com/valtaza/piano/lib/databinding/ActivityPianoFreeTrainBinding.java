/*
 * Abstract binding for the free piano screen. It holds final references to eight of its views, set
 * once by the constructor. The subclass finds these views in the inflated layout and passes them
 * in. Each field carries the name of its view's id.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/**
 * Holds the free piano screen: its keyboard, seek bar and buttons.
 */
public abstract class ActivityPianoFreeTrainBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMinus;

  @NonNull
  public final TextView ivRecList;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView ivSongList;

  @NonNull
  public final PianoKeyBoard pianoView;

  @NonNull
  public final PianoSeekBar seekBar;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are watched.
   */
  public ActivityPianoFreeTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivAdd,
      TextView ivBack,
      TextView ivMinus,
      TextView ivRecList,
      ImageView ivRecord,
      TextView ivSongList,
      PianoKeyBoard pianoView,
      PianoSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivMinus = ivMinus;
    this.ivRecList = ivRecList;
    this.ivRecord = ivRecord;
    this.ivSongList = ivSongList;
    this.pianoView = pianoView;
    this.seekBar = seekBar;
  }
}
