/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.s7), which no registry here serves: a class of the SDK
 * that AnimatorUpdateDispatcher only passes on; it has no members here.
 */
package com.inmobi.media;

public class s7 {
}
