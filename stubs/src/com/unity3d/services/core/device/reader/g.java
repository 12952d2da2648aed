// Stand-in for the ads SDK's device-info reader: a() gives the info as a map (plain stand-in).
package com.unity3d.services.core.device.reader;

import java.util.Map;

public interface g {
    Map<String, Object> a();
}
