/*
 * Stand-in for the InMobi SDK (com.inmobi.unifiedId.InMobiUnifiedIdInterface), which no registry here serves: the callback of the unified ID service.
 */
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
