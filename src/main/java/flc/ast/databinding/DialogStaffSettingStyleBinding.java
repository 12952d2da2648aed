/*
 * Keeps the switch image, list and cancel text of a staff settings dialog as final fields, set
 * once by a subclass constructor, so the list can be given an adapter and the buttons handlers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogStaffSettingStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final StkTextView cancelText;

  /**
   * Views arrive by position, so a subclass must keep the order image, row, list, text.
   */
  public DialogStaffSettingStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView switchImage, LinearLayout layout,
      StkRecycleView list, StkTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchImage = switchImage;
    this.list = list;
    this.cancelText = cancelText;
  }
}
