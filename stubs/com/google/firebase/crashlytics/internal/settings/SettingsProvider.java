/*
 * Stand-in for the Firebase Crashlytics internals (com.google.firebase.crashlytics.internal.settings.SettingsProvider),
 * which no registry here serves: the settings that CrashlyticsSettingsRunnable hands on. It has no members here.
 */
package com.google.firebase.crashlytics.internal.settings;

public class SettingsProvider {
}
