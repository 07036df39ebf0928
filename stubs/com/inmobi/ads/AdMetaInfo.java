/*
 * Stand-in for the InMobi SDK's AdMetaInfo (com.inmobi.ads.AdMetaInfo), which no registry here serves:
 * the meta information of a loaded ad that AdMetaInfoRunnable, AdInfoRunnable and AdMetaRunnable hand
 * on. No ad loads in this build, so it has no members here.
 */
package com.inmobi.ads;

public class AdMetaInfo {
}
