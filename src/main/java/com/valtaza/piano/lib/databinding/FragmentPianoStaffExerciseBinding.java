package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

/**
 * Holds the staff exercise. a goes back, b opens the settings, c is the keyboard, d the
 * staff and e the count of exercises done.
 */
public abstract class FragmentPianoStaffExerciseBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final PianoKeyBoard c;

  @NonNull
  public final StaffView d;

  @NonNull
  public final TextView e;

  public FragmentPianoStaffExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      TextView b,
      PianoKeyBoard c,
      StaffView d,
      TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
