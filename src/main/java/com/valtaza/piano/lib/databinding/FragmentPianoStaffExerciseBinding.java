/*
 * Exposes the staff exercise fragment's views to code: the back and settings buttons, the custom
 * keyboard and staff views, and the count label.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

/**
 * Holds the staff exercise; tvCount is the count of exercises done.
 */
public abstract class FragmentPianoStaffExerciseBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final PianoKeyBoard pianoView;

  @NonNull
  public final StaffView staffView;

  @NonNull
  public final TextView tvCount;

  /**
   * Views are stored in the order of bindings slots 1 to 5. The keyboard and staff view arrive
   * already cast to their custom types.
   */
  public FragmentPianoStaffExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack,
      TextView ivSetting,
      PianoKeyBoard pianoView,
      StaffView staffView,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.pianoView = pianoView;
    this.staffView = staffView;
    this.tvCount = tvCount;
  }
}
