/*
 * Keeps a list of label strings as one JSON array under a single shared-preferences key, through
 * one static instance. Each call parses the whole array afresh, and add and del write the edited
 * list back in full, so nothing is cached in memory.
 */
package flc.ast.manager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The floating labels in the order they were added, kept across restarts as one JSON list.
 */
public class LabelManager {
    private static final String KEY = "label_list";
    private static final LabelManager sInstance = new LabelManager();
    private final Gson mGson = new Gson();

    public static LabelManager getInstance() {
        return sInstance;
    }

    public void add(String label) {
        List<String> list = getCollectList();
        list.add(label);
        SPUtils.getInstance().put(KEY, mGson.toJson(list));
    }

    public void del(String label) {
        List<String> list = getCollectList();
        // remove drops only the first match, and nothing is written when the label is absent.
        if (list.remove(label)) SPUtils.getInstance().put(KEY, mGson.toJson(list));
    }

    public boolean isCollect(String label) {
        return getCollectList().contains(label);
    }

    public List<String> getCollectList() {
        return mGson.fromJson(SPUtils.getInstance().getString(KEY, "[]"),
                new TypeToken<List<String>>() {}.getType());
    }
}
