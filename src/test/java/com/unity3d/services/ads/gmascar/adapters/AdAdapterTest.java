/*
 * Robolectric tests for the package's class a. One test sets two static fields, builds two maps
 * through new a(0).a() and checks their fixed entries, a timestamp, and an idfi value that both
 * maps share and that is also stored in the install-info preferences. The other test calls the
 * static check a.i with null.
 */
package com.unity3d.services.ads.gmascar.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    @Test
    public void signalMapKeepsOneInstallIdAndNamesTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        com.unity3d.services.core.properties.a.c = app;
        com.unity3d.services.core.properties.a.e = "game-7";
        Map<String, Object> first = new a(0).a();
        Map<String, Object> second = new a(0).a();

        assertEquals("android", first.get("platform"));
        assertEquals(4300, first.get("sdkVersion"));
        assertEquals("4.3.0", first.get("sdkVersionName"));
        assertEquals("game-7", first.get("gameId"));
        assertNotNull(first.get("ts"));
        assertNotNull(first.get("idfi"));
        // Equal idfi values from two separately built maps show the id is made once and reused,
        // not drawn afresh for each map.
        assertEquals(first.get("idfi"), second.get("idfi"));
        assertEquals(first.get("idfi"), app.getSharedPreferences("unityads-installinfo", 0)
                .getString("unityads-idfi", null));
    }

    @Test
    public void nullCheckNamesTheExpressionAndStartsTheTraceAtTheCaller() {
        try {
            a.i(null, "banner");
            fail();
        } catch (NullPointerException e) {
            assertEquals("banner must not be null", e.getMessage());
            // The top trace frame being this test class means the thrown exception does not start
            // inside a.i itself.
            assertEquals(AdAdapterTest.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }
}
