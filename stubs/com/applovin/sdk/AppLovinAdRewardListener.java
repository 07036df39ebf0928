/*
 * Stand-in for the AppLovin SDK's AppLovinAdRewardListener (com.applovin.sdk.AppLovinAdRewardListener), which no registry here serves:
 * the listener told of a reward (RewardListenerTask); it has no members here.
 */
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
