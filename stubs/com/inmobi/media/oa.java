/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.oa), which no registry here serves: a class of the SDK
 * that AdDisplayTask only passes on; it has no members here.
 */
package com.inmobi.media;

public class oa {
}
