/*
 * Stand-in for Firebase (com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy), which no registry here serves: the proxy of Remote Config for Crashlytics; the step run when Remote Config arrives. The SDK's own work is not part of this build, so it does nothing.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {

    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
    }
}
