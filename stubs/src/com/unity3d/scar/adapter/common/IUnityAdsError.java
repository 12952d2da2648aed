// Stand-in for the ads SDK's error type (ads are not part of this app; plain stand-in).
package com.unity3d.scar.adapter.common;

public interface IUnityAdsError {
}
