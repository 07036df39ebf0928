/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.u7), which no registry here serves: a class of the SDK
 * whose steps WindowInsetsListener names. The SDK's own work is not part of this build, so insets are handed
 * on unchanged.
 */
package com.applovin.impl;

public class u7 {
    public static android.view.WindowInsets b(com.applovin.impl.sdk.j sdk, android.view.View view, android.view.WindowInsets insets) {
        return insets;
    }
}
