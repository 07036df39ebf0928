/*
 * Stand-in for the InMobi SDK (com.inmobi.media.S0), which no registry here serves: an SDK helper that hands a success result to a function. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class S0 {

    public static void a(Function1<Object, Object> function, Object result) {
    }
}
