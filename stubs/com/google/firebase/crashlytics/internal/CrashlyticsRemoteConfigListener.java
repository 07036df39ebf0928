/*
 * Stand-in for Firebase (com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener), which no registry here serves: the Crashlytics listener of Remote Config changes.
 */
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
