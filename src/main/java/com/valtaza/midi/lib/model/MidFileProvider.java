/*
 * Builds each category's song list from an asset folder. Each public getter names a folder under
 * midi/. list reads that folder's file names, keeps the .mid ones in sorted order, and wraps each
 * in a MidFileBean. Every call lists the assets again, since nothing is cached.
 */
package com.valtaza.midi.lib.model;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The built-in songs of each category: the .mid files in assets/midi/&lt;category&gt;, as asset
 * URIs, named after their files ("ode_to_joy.mid" reads "Ode To Joy").
 */
public class MidFileProvider {

    private static final String ROOT = "midi/";

    public static List<MidFileBean> getHot() {
        return list("hot");
    }

    public static List<MidFileBean> getChildrenSong() {
        return list("children");
    }

    public static List<MidFileBean> getClassic() {
        return list("classic");
    }

    public static List<MidFileBean> getDance() {
        return list("dance");
    }

    public static List<MidFileBean> getMore() {
        return list("more");
    }

    private static List<MidFileBean> list(String category) {
        List<MidFileBean> beans = new ArrayList<>();
        String dir = ROOT + category;
        String[] names;
        try {
            names = Utils.getApp().getAssets().list(dir);
        } catch (IOException e) {
            e.printStackTrace();
            return beans;
        }
        if (names == null) {
            return beans;
        }
        // Sorting is by plain string comparison, so uppercase names come before lowercase ones.
        Arrays.sort(names);
        for (String name : names) {
            // The extension check ignores case. Locale.ROOT keeps the device's language from
            // changing how it lowercases.
            if (!name.toLowerCase(Locale.ROOT).endsWith(".mid")) {
                continue;
            }
            MidFileBean bean = new MidFileBean();
            bean.setFileUriStr(MidFileBean.ASSET_URI_PREFIX + dir + "/" + name);
            // Drops the last four characters, the extension in whatever case it had.
            bean.setFileName(title(name.substring(0, name.length() - 4)));
            beans.add(bean);
        }
        return beans;
    }

    private static String title(String baseName) {
        StringBuilder sb = new StringBuilder();
        // Empty pieces from doubled or leading underscores are skipped, so "_a__b" gives "A B".
        // Only first letters are raised, and the rest keep their case.
        for (String word : baseName.split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }
}
