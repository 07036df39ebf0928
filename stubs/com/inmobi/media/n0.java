/*
 * Stand-in for the InMobi SDK (com.inmobi.media.n0), which no registry here serves: an SDK helper; a step run for an o0. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.media;

public class n0 {

    public static void a(o0 target) {
    }

    /** The byte-valued step ByteRunnable posts for an o0; it does nothing here. */
    public static void a(o0 target, byte value) {
    }
}
