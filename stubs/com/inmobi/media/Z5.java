/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.Z5), which no registry here serves: a type of the SDK
 * that Api33CompatUtils (the class of an intent extra it reads) names; it has no members here.
 */
package com.inmobi.media;

public class Z5 {
}
