package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import shushuo.gangqin.qwe.R;

/**
 * The mapper a data binding build generates: it creates the binding of each bound layout, and maps
 * a root view's tag "layout/<name>_0" back to the layout id for DataBindingUtil.bind(view).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  private static final SparseArray<Factory> BINDINGS = new SparseArray<>();
  private static final Map<String, Integer> TAGS = new HashMap<>();

  private static void add(int layoutId, String name, Factory factory) {
    BINDINGS.put(layoutId, factory);
    TAGS.put("layout/" + name + "_0", layoutId);
  }

  static {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = BINDINGS.get(layoutId);
    return factory == null ? null : factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
