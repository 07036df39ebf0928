/*
 * Stand-in for the InMobi SDK (com.inmobi.unifiedId.InMobiUnifiedIdService), which no registry here serves: the unified ID service: pushing user data and fetching IDs. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {

    public static void a(InMobiUserDataModel userData) {
    }

    public static void b(InMobiUnifiedIdInterface callback) {
    }
}
