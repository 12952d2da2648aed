/*
 * Shared list of imported songs, loaded once from a JSON string in SharedPreferences. The whole
 * list is written back after each add or delete. The methods are synchronized on the instance, so
 * a change and its save never interleave with another call.
 */
package com.valtaza.midi.lib.model;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs the user imported ("mine"), kept as JSON in SharedPreferences across restarts.
 */
public class MidImportFileManager {

    private static final String KEY = "mid_import_file_list";
    private static MidImportFileManager sInstance;

    private final Gson mGson = new Gson();
    private final List<MidFileBean> mList;

    public static synchronized MidImportFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new MidImportFileManager();
        }
        return sInstance;
    }

    MidImportFileManager() {
        // With nothing saved, the default "[]" gives an empty list. The fallback covers fromJson
        // returning null.
        List<MidFileBean> saved = mGson.fromJson(SPUtils.getInstance().getString(KEY, "[]"),
                new TypeToken<List<MidFileBean>>() {
                }.getType());
        mList = saved != null ? saved : new ArrayList<>();
    }

    public synchronized void addMidFileBeans(List<MidFileBean> beans) {
        mList.addAll(beans);
        save();
    }

    /** Removes the first imported song with the bean's URI. */
    public synchronized void delMidFileBean(MidFileBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            // Matches by URI rather than by object, so a bean taken from a copied list still finds
            // its entry.
            if (mList.get(i).getFileUriStr().equals(bean.getFileUriStr())) {
                mList.remove(i);
                save();
                return;
            }
        }
    }

    /** A copy of the imported songs, oldest first. */
    public synchronized List<MidFileBean> getFileBeanList() {
        // A copy, so callers can hold or iterate it while the stored list changes.
        return new ArrayList<>(mList);
    }

    private void save() {
        SPUtils.getInstance().put(KEY, mGson.toJson(mList));
    }
}
