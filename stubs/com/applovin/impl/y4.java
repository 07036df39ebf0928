/*
 * Stand-in for the AppLovin MAX SDK internals (com.applovin.impl): an item the SDK passes to the
 * functions that native-ad code maps it with; this build only carries it through.
 */
package com.applovin.impl;

public class y4 {
}
