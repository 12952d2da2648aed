// Stand-in for the ads SDK's GMA event names (ads are not part of this app; plain stand-in).
package com.unity3d.scar.adapter.common;

public enum GMAEvent {
    SIGNALS,
    SIGNALS_ERROR
}
