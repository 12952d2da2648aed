package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id-bearing views of the song list: back, category tabs and songs. The fields are
 * final.
 */
public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final RecyclerView rvMusic;

  public ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, RecyclerView rvTab, RecyclerView rvMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.rvTab = rvTab;
    this.rvMusic = rvMusic;
  }
}
