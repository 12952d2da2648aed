/*
 * Exposes the song list screen's back and import views and its category list to code. The
 * generated subclass fills them in from the inflated layout.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the song list screen: back, import and the category list.
 */
public abstract class ActivityPianoSongListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivImport;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * The three views arrive already cast from the mapped bindings array, and this class only stores
   * them.
   */
  public ActivityPianoSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack,
      TextView ivImport,
      RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImport = ivImport;
    this.rvCategory = rvCategory;
  }
}
