package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id-bearing views of the recordings: back, list and empty view. The fields are final.
 */
public abstract class ActivityRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView emptyView;

  public ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, RecyclerView rvRecord, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.rvRecord = rvRecord;
    this.emptyView = emptyView;
  }
}
