/*
 * Abstract base whose two final fields give direct access to a song cell's cover image and name
 * text. ItemRvMusicListStyleBindingImpl fills them from views located by id, and nothing changes
 * them afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of one song cell. The fields are final.
 */
public abstract class ItemRvMusicListStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  public ItemRvMusicListStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
  }
}
