/*
 * Provides static null checks that throw exceptions whose stack traces start at the calling code,
 * and instance callbacks that forward ad signals, events and errors to
 * com.unity3d.services.core.webview.a.e.c. Before each check throws, n trims the trace and, for j
 * and k, l adds the calling method to the message. The instance side also builds a map of
 * platform, version, install id, time and game id. An id created there is written to shared
 * preferences. The int given to the constructor only changes what b returns.
 */
package com.unity3d.services.ads.gmascar.adapters;

import android.content.SharedPreferences;

import com.unity3d.scar.adapter.common.GMAEvent;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IUnityAdsError;
import com.unity3d.scar.adapter.common.WebViewAdsError;
import com.unity3d.scar.adapter.common.signals.ISignalCollectionListener;
import com.unity3d.services.core.device.reader.g;
import com.unity3d.services.core.properties.c;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public class a implements ISignalCollectionListener, IAdsErrorHandler, g {
    /**
     * Fixed at construction and read only by b: 1 selects a fixed class-name string, and any other
     * value defers to com.unity3d.services.core.device.a.a().a_4.
     */
    public final int a_4;

    public a(int variant) {
        a_4 = variant;
    }

    /**
     * Null-safe equality: two nulls are equal, a null against a non-null is unequal, and otherwise
     * first.equals(second) decides, so the result follows the first object's equals.
     */
    public static boolean e(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Every thrower below calls n before throwing, so the reported trace starts at the caller's
     * frame rather than inside this class.
     */
    public static void f(Object value, String expression) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(expression + " must not be null");
            n(exception, a.class.getName());
            throw exception;
        }
    }

    /**
     * Same check as h and i, but the NullPointerException carries no message.
     */
    public static void g(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            n(exception, a.class.getName());
            throw exception;
        }
    }

    public static void h(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            n(exception, a.class.getName());
            throw exception;
        }
    }

    public static void i(Object value, String expression) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(expression + " must not be null");
            n(exception, a.class.getName());
            throw exception;
        }
    }

    /**
     * j and k differ only in exception type; both build the message with l, which names the method
     * that called into this class.
     */
    public static void j(Object value, String paramName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(l(paramName));
            n(exception, a.class.getName());
            throw exception;
        }
    }

    public static void k(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(l(paramName));
            n(exception, a.class.getName());
            throw exception;
        }
    }

    /**
     * Example: for a trace [Thread.getStackTrace, a.l, a.j, Foo.bar], the first loop stops at a.l
     * (index 1) and the second passes a.l and a.j, ending at index 3, so the message names
     * Foo.bar.
     */
    public static String l(String paramName) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = a.class.getName();
        // Skip to this class's frames, then past them, to reach the calling method
        int i;
        for (i = 0; !stackTrace[i].getClassName().equals(name); i++) {}
        for (; stackTrace[i].getClassName().equals(name); i++) {}
        StackTraceElement element = stackTrace[i];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "."
                + element.getMethodName() + ", parameter " + paramName;
    }

    /**
     * Always throws, whatever the state.
     */
    public static void m() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    // Removes all stack frames up to and including the last one of the given class
    public static <T extends Throwable> T n(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        // Starting at -1 means that if no frame belongs to className, the increment gives 0 and
        // the whole trace is kept. Example: [a.f, Caller.run, Thread.run] gives lastIndex 0, so
        // the copy starts at Caller.run.
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        lastIndex++;
        // The throwable is changed in place and also returned, so callers can throw the result
        // directly.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }

    /**
     * o and p differ from the checks above: they throw on every call, with the trace trimmed the
     * same way.
     */
    public static void o() {
        KotlinNullPointerException exception = new KotlinNullPointerException();
        n(exception, a.class.getName());
        throw exception;
    }

    public static void p(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        n(exception, a.class.getName());
        throw exception;
    }

    @Override
    public Map<String, Object> a() {
        // A new map is built on each call, so ts and possibly idfi differ between calls.
        // sdkVersion and sdkVersionName are fixed literals here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        String ignored = c.a_4;
        map.put("sdkVersion", 4300);
        map.put("sdkVersionName", "4.3.0");
        String idfi = com.unity3d.services.core.preferences.a.a("unityads-installinfo", "unityads-idfi");
        // When the lookup returns null, a random UUID becomes the id and is written with a
        // synchronous commit under the same file and key names. If the preferences object is null,
        // the new id is used only in this map and nothing is stored.
        if (idfi == null) {
            idfi = UUID.randomUUID().toString();
            SharedPreferences sharedPreferences = com.unity3d.services.core.properties.a.c.getSharedPreferences("unityads-installinfo",
                    0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("unityads-idfi", idfi);
                editor.commit();
            }
        }
        map.put("idfi", idfi);
        // Wall-clock milliseconds at the moment the map is built.
        map.put("ts", System.currentTimeMillis());
        map.put("gameId", com.unity3d.services.core.properties.a.e);
        return map;
    }

    public String b() {
        switch (a_4) {
            case 1:
                return "com.google.android.gms.ads.initialization.AdapterStatus$State";
            default:
                return com.unity3d.services.core.device.a.a().a_4;
        }
    }

    /**
     * Event and params go through unchanged under the GMA category.
     */
    public void c(GMAEvent event, Object... params) {
        com.unity3d.services.core.webview.a.e.c(com.unity3d.services.core.webview.c.GMA, event, params);
    }

    public void d(WebViewAdsError error) {
        // The category is picked by name from the error's domain string, so the domain must match
        // one of c's constant names.
        com.unity3d.services.core.webview.c eventCategory = com.unity3d.services.core.webview.c.valueOf(error.getDomain());
        com.unity3d.services.core.webview.a.e.c(eventCategory, error.getErrorCategory(), error.getErrorArguments());
    }

    @Override
    public void handleError(IUnityAdsError error) {
        // The cast means only WebViewAdsError instances can be handled; any other IUnityAdsError
        // implementation throws ClassCastException here.
        d((WebViewAdsError) error);
    }

    @Override
    public void onSignalsCollected(String signals) {
        // Success and failure of signal collection use the same GMA category and differ only in
        // event, SIGNALS or SIGNALS_ERROR, and in payload.
        com.unity3d.services.core.webview.a.e.c(com.unity3d.services.core.webview.c.GMA, GMAEvent.SIGNALS, signals);
    }

    @Override
    public void onSignalsCollectionFailed(String errorMessage) {
        com.unity3d.services.core.webview.a.e.c(com.unity3d.services.core.webview.c.GMA, GMAEvent.SIGNALS_ERROR, errorMessage);
    }
}
