/*
 * Stand-in for the AppLovin SDK's AppLovinSdk (com.applovin.sdk.AppLovinSdk), which no registry here
 * serves: only its initialization listener type, which SdkInitializationRunnable hands on. No AppLovin
 * SDK starts in this build.
 */
package com.applovin.sdk;

public class AppLovinSdk {

    /** Told when the SDK has initialized; it has no members here. */
    public interface SdkInitializationListener {
    }
}
