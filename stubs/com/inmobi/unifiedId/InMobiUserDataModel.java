/*
 * Stand-in for the InMobi SDK (com.inmobi.unifiedId.InMobiUserDataModel), which no registry here serves: the user data handed to the unified ID service.
 */
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
