/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.sdk.ad.b), which no registry here serves: an ad handler that maps an SDK item; without the SDK the item is handed on unchanged.
 */
package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4;

public class b {

    public static Object a(b handler, y4 item) {
        return item;
    }

    // Named by AdResultConsumer.
    public static void K(String key, com.applovin.impl.y4 item) {
    }
}
