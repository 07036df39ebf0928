/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.adview.g), which no registry here serves: a class of the SDK
 * whose steps PresenterRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl.adview;

public class g {
}
