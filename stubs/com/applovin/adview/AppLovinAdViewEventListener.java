/*
 * Stand-in for the AppLovin SDK's AppLovinAdViewEventListener (com.applovin.adview.AppLovinAdViewEventListener), which no registry here serves:
 * the listener told of an ad view's events (AdViewEventRunnable); it has no members here.
 */
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
