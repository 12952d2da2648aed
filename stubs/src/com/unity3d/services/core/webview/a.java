// Stand-in for the ads SDK's web-view bridge (e, its one instance): there is no ad web view in
// this app, so events sent to it go nowhere (plain no-op stand-in).
package com.unity3d.services.core.webview;

public class a {

    public static final a e = new a();

    public void c(c category, Enum<?> event, Object... params) {
    }
}
