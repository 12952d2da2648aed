// Stand-in for the ads SDK's web-view event categories (plain stand-in).
package com.unity3d.services.core.webview;

public enum c {
    GMA
}
