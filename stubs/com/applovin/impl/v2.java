/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.v2), which no registry here serves: a class of the SDK
 * that MaxAdViewRunnable only passes on; it has no members here.
 */
package com.applovin.impl;

public class v2 {
}
