package com.valtaza.piano.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the recordings screen, whose root holds the list fragment.
 */
public abstract class ActivityPianoRecListBinding extends ViewDataBinding {
  public ActivityPianoRecListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
