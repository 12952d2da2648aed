// Stand-in for the ads SDK's SDK properties: a_4, null until set (plain stand-in).
package com.unity3d.services.core.properties;

public class c {
    public static String a_4;
}
