/*
 * Stand-in for the InMobi SDK internals (com.inmobi.ads.WatermarkData), which no registry here serves: a type of the SDK
 * that LayoutListener only passes on; it has no members here.
 */
package com.inmobi.ads;

public class WatermarkData {
}
