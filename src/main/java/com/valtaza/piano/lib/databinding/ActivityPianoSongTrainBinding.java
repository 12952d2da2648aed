/*
 * Exposes the song training screen's views to code: the add, back and minus buttons, a progress
 * bar, the custom seek bar and song player, and the name and mode labels.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * Holds the song training screen: ivAdd adds a key and ivMinus removes one; tvMode is the mode
 * button.
 */
public abstract class ActivityPianoSongTrainBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMinus;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final PianoSeekBar seekBar;

  @NonNull
  public final PianoSongPlayer songPlayer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMode;

  /**
   * The arguments come in the order the generated subclass passes bindings slots 1 to 8.
   * Reordering either side would pair fields with the wrong views.
   */
  public ActivityPianoSongTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivAdd,
      TextView ivBack,
      TextView ivMinus,
      ProgressBar pbProgress,
      PianoSeekBar seekBar,
      PianoSongPlayer songPlayer,
      TextView tvName,
      TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivMinus = ivMinus;
    this.pbProgress = pbProgress;
    this.seekBar = seekBar;
    this.songPlayer = songPlayer;
    this.tvName = tvName;
    this.tvMode = tvMode;
  }
}
