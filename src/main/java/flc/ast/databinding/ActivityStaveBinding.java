/*
 * Holds the staff exercise's five views as final fields, each assigned once from the constructor.
 * A subclass resolves the views and passes them in parameter order: three TextView, then the
 * StaffView, then the PianoKeyBoard.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

/**
 * Holds the id-bearing views of the staff exercise: back, setting, pass label, staff and keyboard.
 * The fields are final.
 */
public abstract class ActivityStaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final TextView tvPassIndex;

  @NonNull
  public final StaffView staffView;

  @NonNull
  public final PianoKeyBoard keyBoard;

  /**
   * The three TextView arguments share a type, so swapping two of them compiles but points ivBack,
   * ivSetting or tvPassIndex at the wrong view.
   */
  public ActivityStaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivSetting, TextView tvPassIndex, StaffView staffView,
      PianoKeyBoard keyBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.tvPassIndex = tvPassIndex;
    this.staffView = staffView;
    this.keyBoard = keyBoard;
  }
}
