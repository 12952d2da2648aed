// Stand-in for the ads SDK's client properties: the application context (c) and the game id
// (e), both null until set (ads are not part of this app; plain stand-in).
package com.unity3d.services.core.properties;

import android.content.Context;

public class a {
    public static Context c;
    public static String e;
}
