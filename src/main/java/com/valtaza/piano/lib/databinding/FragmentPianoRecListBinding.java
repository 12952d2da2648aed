/*
 * Exposes the recordings list fragment's views to code: an included empty-view binding, a frame
 * container, the back button and the recordings list.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the recordings list, its empty view and its back button.
 */
public abstract class FragmentPianoRecListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPianoNoDataBinding includeNoData;

  @NonNull
  public final FrameLayout event1Container;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RecyclerView rvRecList;

  public FragmentPianoRecListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPianoNoDataBinding includeNoData,
      FrameLayout event1Container,
      TextView ivBack,
      RecyclerView rvRecList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.event1Container = event1Container;
    this.ivBack = ivBack;
    this.rvRecList = rvRecList;
    // Marks this binding as the container of the included one, so the included binding's rebind
    // requests go through this binding, which then runs both.
    setContainedBinding(this.includeNoData);
  }
}
