package com.valtaza.piano.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the staff exercise screen, whose root holds its fragments.
 */
public abstract class ActivityPianoStaffExerciseBinding extends ViewDataBinding {
  public ActivityPianoStaffExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
