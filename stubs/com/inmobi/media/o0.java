/*
 * Stand-in for the InMobi SDK (com.inmobi.media.o0), which no registry here serves: an SDK part that n0 runs a step for.
 */
package com.inmobi.media;

public class o0 {
}
