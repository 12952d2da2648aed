// Stand-in for the ads SDK's web-view error: its domain (an event category name), its error
// category and the arguments sent with it (ads are not part of this app; plain stand-in).
package com.unity3d.scar.adapter.common;

public class WebViewAdsError implements IUnityAdsError {

    private final String mDomain;
    private final Enum<?> mErrorCategory;
    private final Object[] mErrorArguments;

    public WebViewAdsError(String domain, Enum<?> errorCategory, Object... errorArguments) {
        mDomain = domain;
        mErrorCategory = errorCategory;
        mErrorArguments = errorArguments;
    }

    public String getDomain() {
        return mDomain;
    }

    public Enum<?> getErrorCategory() {
        return mErrorCategory;
    }

    public Object[] getErrorArguments() {
        return mErrorArguments;
    }
}
