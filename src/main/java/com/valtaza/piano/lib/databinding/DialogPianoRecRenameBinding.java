/*
 * Exposes the rename dialog's cancel and confirm buttons and its name field to code. The generated
 * subclass supplies them from the inflated layout.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the name field and the buttons of the rename dialog.
 */
public abstract class DialogPianoRecRenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etName;

  /**
   * Views come in bindings-array slot order 1 to 3 and are stored as given.
   */
  public DialogPianoRecRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnConfirm,
      EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etName = etName;
  }
}
