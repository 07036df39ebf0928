/*
 * Stand-in for the AppLovin SDK's AppLovinAdView (com.applovin.adview.AppLovinAdView), which no registry here serves:
 * the ad view whose events AdViewEventRunnable hands on; no ad shows in this build, so it has no members here.
 */
package com.applovin.adview;

public class AppLovinAdView {
}
