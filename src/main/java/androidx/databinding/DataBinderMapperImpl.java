/*
 * Keeps two lookup tables that are filled once, when the class loads, and only read after that.
 * One maps each bound layout's resource id to a constructor of its binding class. The other maps
 * the root tag string to the same id. The static block fills both tables through add, so they
 * always hold the same set of layouts. getDataBinder builds a binding from a layout id.
 * getLayoutId turns a tag found on an inflated root back into that id, so the binding can be
 * looked up from a view alone.
 */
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

  /**
   * The constructor shape that every binding class here shares, a component and a root view. This
   * lets a method reference such as ActivityHomeBindingImpl::new be stored as a factory.
   */
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * Keyed by layout id. SparseArray takes int keys without boxing them, and get gives null for an
   * id that was never added.
   */
  private static final SparseArray<Factory> BINDINGS = new SparseArray<>();
  /**
   * Keyed by the root tag string. The value is the same layout id that BINDINGS uses as its key.
   */
  private static final Map<String, Integer> TAGS = new HashMap<>();

  /**
   * Registers one layout in both tables. The name must match the layout's file name, because the
   * tag is built from it: add(R.layout.activity_home, "activity_home", ...) maps
   * "layout/activity_home_0" to R.layout.activity_home. Adding the same id or name again replaces
   * the earlier entry.
   */
  private static void add(int layoutId, String name, Factory factory) {
    BINDINGS.put(layoutId, factory);
    TAGS.put("layout/" + name + "_0", layoutId);
  }

  static {
    // Every bound layout needs a line here. A layout left out gets a null binding from
    // getDataBinder and 0 from getLayoutId.
    add(R.layout.activity_guess, "activity_guess", flc.ast.databinding.ActivityGuessBindingImpl::new);
    add(R.layout.activity_home, "activity_home", flc.ast.databinding.ActivityHomeBindingImpl::new);
    add(R.layout.activity_joke, "activity_joke", flc.ast.databinding.ActivityJokeBindingImpl::new);
    add(R.layout.fragment_guess, "fragment_guess", flc.ast.databinding.FragmentGuessBindingImpl::new);
    add(R.layout.fragment_joke, "fragment_joke", flc.ast.databinding.FragmentJokeBindingImpl::new);
    add(R.layout.item_rv_guess_style, "item_rv_guess_style", flc.ast.databinding.ItemRvGuessStyleBindingImpl::new);
    add(R.layout.item_rv_joke_style, "item_rv_joke_style", flc.ast.databinding.ItemRvJokeStyleBindingImpl::new);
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
    add(R.layout.fragment_piano, "fragment_piano", flc.ast.databinding.FragmentPianoBindingImpl::new);
    add(R.layout.activity_stave, "activity_stave", flc.ast.databinding.ActivityStaveBindingImpl::new);
    add(R.layout.activity_piano, "activity_piano", flc.ast.databinding.ActivityPianoBindingImpl::new);
    add(R.layout.activity_music_list, "activity_music_list", flc.ast.databinding.ActivityMusicListBindingImpl::new);
    add(R.layout.activity_piano_train, "activity_piano_train", flc.ast.databinding.ActivityPianoTrainBindingImpl::new);
    add(R.layout.activity_record_list, "activity_record_list", flc.ast.databinding.ActivityRecordListBindingImpl::new);
    add(R.layout.item_rv_note_tab_style, "item_rv_note_tab_style", flc.ast.databinding.ItemRvNoteTabStyleBindingImpl::new);
    add(R.layout.item_rv_music_list_style, "item_rv_music_list_style", flc.ast.databinding.ItemRvMusicListStyleBindingImpl::new);
    add(R.layout.item_rv_audio_style, "item_rv_audio_style", flc.ast.databinding.ItemRvAudioStyleBindingImpl::new);
    add(R.layout.item_classify_setting_style, "item_classify_setting_style", flc.ast.databinding.ItemClassifySettingStyleBindingImpl::new);
    add(R.layout.item_rv_start_style, "item_rv_start_style", flc.ast.databinding.ItemRvStartStyleBindingImpl::new);
    add(R.layout.dialog_rename_style, "dialog_rename_style", flc.ast.databinding.DialogRenameStyleBindingImpl::new);
    add(R.layout.dialog_delete_style, "dialog_delete_style", flc.ast.databinding.DialogDeleteStyleBindingImpl::new);
    add(R.layout.dialog_piano_prompt_style, "dialog_piano_prompt_style", flc.ast.databinding.DialogPianoPromptStyleBindingImpl::new);
    add(R.layout.dialog_practise_style, "dialog_practise_style", flc.ast.databinding.DialogPractiseStyleBindingImpl::new);
    add(R.layout.dialog_staff_setting_style, "dialog_staff_setting_style", flc.ast.databinding.DialogStaffSettingStyleBindingImpl::new);
    // These bindings belong to a second package but still take their layout ids from the app's R
    // class.
    add(R.layout.activity_piano_free_train, "activity_piano_free_train", com.valtaza.piano.lib.databinding.ActivityPianoFreeTrainBindingImpl::new);
    add(R.layout.activity_piano_rec_list, "activity_piano_rec_list", com.valtaza.piano.lib.databinding.ActivityPianoRecListBindingImpl::new);
    add(R.layout.activity_piano_song_list, "activity_piano_song_list", com.valtaza.piano.lib.databinding.ActivityPianoSongListBindingImpl::new);
    add(R.layout.activity_piano_song_train, "activity_piano_song_train", com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBindingImpl::new);
    add(R.layout.activity_piano_staff_exercise, "activity_piano_staff_exercise", com.valtaza.piano.lib.databinding.ActivityPianoStaffExerciseBindingImpl::new);
    add(R.layout.dialog_piano_rec_rename, "dialog_piano_rec_rename", com.valtaza.piano.lib.databinding.DialogPianoRecRenameBindingImpl::new);
    add(R.layout.fragment_piano_rec_list, "fragment_piano_rec_list", com.valtaza.piano.lib.databinding.FragmentPianoRecListBindingImpl::new);
    add(R.layout.fragment_piano_song_list, "fragment_piano_song_list", com.valtaza.piano.lib.databinding.FragmentPianoSongListBindingImpl::new);
    add(R.layout.fragment_piano_staff_exercise, "fragment_piano_staff_exercise", com.valtaza.piano.lib.databinding.FragmentPianoStaffExerciseBindingImpl::new);
    add(R.layout.fragment_piano_staff_setting, "fragment_piano_staff_setting", com.valtaza.piano.lib.databinding.FragmentPianoStaffSettingBindingImpl::new);
    add(R.layout.layout_piano_no_data, "layout_piano_no_data", com.valtaza.piano.lib.databinding.LayoutPianoNoDataBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never registered has no factory, so the result is null instead of an
    // exception. Callers must check for null.
    Factory factory = BINDINGS.get(layoutId);
    return factory == null ? null : factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a layout with several roots, only the first root view is used. A null or empty array
    // gives null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag that is not in the table gives 0, which stands for no layout.
    Integer id = TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No variable ids are mapped to names, so every id gives null.
    return null;
  }
}
