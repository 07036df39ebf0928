/*
 * Stand-in for the AppLovin SDK's AppLovinAdDisplayListener (com.applovin.sdk.AppLovinAdDisplayListener), which no registry here serves:
 * the listener told that an ad is shown or hidden (AdDisplayRunnable); it has no members here.
 */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
}
