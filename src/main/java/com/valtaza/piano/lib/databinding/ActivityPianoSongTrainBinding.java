package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * Holds the song training screen. a adds a key, b goes back, c removes a key, d is the
 * progress, e the seek bar, f the song player, g the song name and h the mode button.
 */
public abstract class ActivityPianoSongTrainBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final ProgressBar d;

  @NonNull
  public final PianoSeekBar e;

  @NonNull
  public final PianoSongPlayer f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  public ActivityPianoSongTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      TextView b,
      TextView c,
      ProgressBar d,
      PianoSeekBar e,
      PianoSongPlayer f,
      TextView g,
      TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
