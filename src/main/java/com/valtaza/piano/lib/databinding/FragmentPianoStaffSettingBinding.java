/*
 * Exposes the staff settings fragment's views to code: the back button, the clef list and the
 * prompt switch.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the staff settings: back, the clef list and the prompt switch.
 */
public abstract class FragmentPianoStaffSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RecyclerView rvStaffClef;

  /**
   * A platform android.widget.Switch.
   */
  @NonNull
  public final Switch swShowPrompt;

  /**
   * The three views come from bindings slots 1 to 3 and are stored unchanged.
   */
  public FragmentPianoStaffSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack,
      RecyclerView rvStaffClef,
      Switch swShowPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvStaffClef = rvStaffClef;
    this.swShowPrompt = swShowPrompt;
  }
}
