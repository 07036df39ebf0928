/*
 * Stand-in for the AppLovin SDK's AppLovinAd (com.applovin.sdk.AppLovinAd), which no registry here serves:
 * an ad that the posted listener calls hand on; no ad loads in this build, so it has no members here.
 */
package com.applovin.sdk;

public interface AppLovinAd {
}
