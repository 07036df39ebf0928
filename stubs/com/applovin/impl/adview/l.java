/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.adview.l), which no registry here serves: a class of the SDK
 * that TimedRunnable only passes on; it has no members here.
 */
package com.applovin.impl.adview;

public class l {
}
