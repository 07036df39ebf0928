/*
 * Stand-in for the Vungle (Liftoff) SDK (com.vungle.ads.internal.platform.AndroidPlatform), which no registry here serves: the device information holder; it takes the app set ID when it arrives. The SDK's own work is not part of this build, so it does nothing.
 */
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {

    public static void b(AndroidPlatform platform, AppSetIdInfo info) {
    }
}
