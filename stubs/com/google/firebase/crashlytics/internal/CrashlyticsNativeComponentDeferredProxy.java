/*
 * Stand-in for Firebase (com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy), which no registry here serves: the proxy of the Crashlytics native component; the step run when the component arrives. The SDK's own work is not part of this build, so it does nothing.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
    }
}
