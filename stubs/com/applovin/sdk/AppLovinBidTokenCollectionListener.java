/*
 * Stand-in for the AppLovin SDK's AppLovinBidTokenCollectionListener (com.applovin.sdk.AppLovinBidTokenCollectionListener), which no registry here serves:
 * the listener handed a bid token (BidTokenRunnable); it has no members here.
 */
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
