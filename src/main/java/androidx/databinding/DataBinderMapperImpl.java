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
    add(R.layout.activity_guess, "activity_guess", flc.ast.databinding.ActivityGuessBindingImpl::new);
    add(R.layout.activity_home, "activity_home", flc.ast.databinding.ActivityHomeBindingImpl::new);
    add(R.layout.activity_joke, "activity_joke", flc.ast.databinding.ActivityJokeBindingImpl::new);
    add(R.layout.fragment_guess, "fragment_guess", flc.ast.databinding.FragmentGuessBindingImpl::new);
    add(R.layout.fragment_joke, "fragment_joke", flc.ast.databinding.FragmentJokeBindingImpl::new);
    add(R.layout.item_rv_guess_style, "item_rv_guess_style", flc.ast.databinding.ItemRvGuessStyleBindingImpl::new);
    add(R.layout.item_rv_joke_style, "item_rv_joke_style", flc.ast.databinding.ItemRvJokeStyleBindingImpl::new);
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
