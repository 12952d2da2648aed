/*
 * Exposes the empty view's root frame and its inner layout to code. The list fragment bindings
 * include it and reach it through their own fields.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the empty view: noDataView is the root, llNoData its content.
 */
public abstract class LayoutPianoNoDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noDataView;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * noDataView is the same view as the root.
   */
  public LayoutPianoNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout noDataView,
      LinearLayout llNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.llNoData = llNoData;
  }
}
