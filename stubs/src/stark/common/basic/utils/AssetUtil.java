// Stand-in for the stark library's AssetUtil: lists asset folders and turns asset URIs
// ("file:///android_asset/<path>") back into paths inside the assets.
package stark.common.basic.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetUtil {

    private static final String ASSET_URI_PREFIX = "file:///android_asset/";

    /**
     * Paths inside the assets ("dir/name") of the entries of an asset folder, sorted by name so
     * that an index into the list stays the same on every device. Empty when the folder is
     * missing or unreadable.
     */
    public static List<String> getFilePaths(Context context, String dir) {
        List<String> paths = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(dir);
            if (names == null) return paths;
            Arrays.sort(names);
            for (String name : names) {
                paths.add(dir + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    /** "file:///android_asset/a/b.mid" gives "a/b.mid"; null when the URI is no asset URI. */
    public static String getAssetFilePathFromAssetUri(String assetUri) {
        if (assetUri == null || !assetUri.startsWith(ASSET_URI_PREFIX)) return null;
        return assetUri.substring(ASSET_URI_PREFIX.length());
    }
}
