/*
 * Loading this class creates a named log once; the static instance field starts null.
 */
package com.zenrolio.foundation.android.diagnostics;

import com.zenrolio.foundation.diagnostics.LogFactory;

public class BackgroundTrafficMonitor {

    static {
        LogFactory.createLog("BackgroundTrafficMonitor");
    }

    public static BackgroundTrafficMonitor instance;

}
