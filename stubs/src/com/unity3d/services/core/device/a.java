// Stand-in for the ads SDK's device holder: one shared instance whose a_4 names a class of the
// ads SDK, null until the SDK sets it (ads are not part of this app; plain stand-in).
package com.unity3d.services.core.device;

public class a {

    private static final a INSTANCE = new a();

    public String a_4;

    public static a a() {
        return INSTANCE;
    }
}
