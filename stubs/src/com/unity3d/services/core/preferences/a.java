// Stand-in for the ads SDK's preferences reader: a string from the named shared preferences of
// the ads SDK's context, or null when the context or the key is missing (plain).
package com.unity3d.services.core.preferences;

import android.content.Context;

public class a {

    public static String a(String name, String key) {
        Context context = com.unity3d.services.core.properties.a.c;
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }
}
