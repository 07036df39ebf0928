/*
 * Stand-in for the InMobi SDK's InMobiAdRequestStatus (com.inmobi.ads.InMobiAdRequestStatus), which no
 * registry here serves: the status of an ad request that RcStatusRunnable hands on. It has no members here.
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
