/*
 * Exposes the song list fragment's list and its included empty-view binding to code.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the song list and its empty view.
 */
public abstract class FragmentPianoSongListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPianoNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvSong;

  public FragmentPianoSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPianoNoDataBinding includeNoData,
      RecyclerView rvSong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.rvSong = rvSong;
    // Links the included binding to this one as its container, so its rebind requests are
    // forwarded here.
    setContainedBinding(this.includeNoData);
  }
}
