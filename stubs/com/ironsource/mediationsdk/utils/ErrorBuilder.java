/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk.utils.ErrorBuilder), which no registry here serves: the factory of the SDK's errors; only the "init failed" error is built here.
 */
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {

    public static IronSourceError buildInitFailedError(String message, String adUnit) {
        return new IronSourceError(adUnit + ": " + message);
    }
}
