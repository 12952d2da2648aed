// Stand-in for the ads SDK's error handler (ads are not part of this app; plain stand-in).
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(IUnityAdsError error);
}
