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
    add(R.layout.activity_fish_setting, "activity_fish_setting", flc.ast.databinding.ActivityFishSettingBindingImpl::new);
    add(R.layout.activity_float_wooden_fish_setting, "activity_float_wooden_fish_setting", flc.ast.databinding.ActivityFloatWoodenFishSettingBindingImpl::new);
    add(R.layout.dialog_set_count_down_style, "dialog_set_count_down_style", flc.ast.databinding.DialogSetCountDownStyleBindingImpl::new);
    add(R.layout.dialog_set_times_style, "dialog_set_times_style", flc.ast.databinding.DialogSetTimesStyleBindingImpl::new);
    add(R.layout.fragment_fish, "fragment_fish", flc.ast.databinding.FragmentFishBindingImpl::new);
    add(R.layout.fragment_fish_set, "fragment_fish_set", flc.ast.databinding.FragmentFishSetBindingImpl::new);
    add(R.layout.fragment_float_set, "fragment_float_set", flc.ast.databinding.FragmentFloatSetBindingImpl::new);
    add(R.layout.item_rv_label_style, "item_rv_label_style", flc.ast.databinding.ItemRvLabelStyleBindingImpl::new);
    add(R.layout.item_rv_music_tone_style, "item_rv_music_tone_style", flc.ast.databinding.ItemRvMusicToneStyleBindingImpl::new);
    add(R.layout.item_rv_wooden_fish_style, "item_rv_wooden_fish_style", flc.ast.databinding.ItemRvWoodenFishStyleBindingImpl::new);
    add(R.layout.set_tab_style, "set_tab_style", flc.ast.databinding.SetTabStyleBindingImpl::new);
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
