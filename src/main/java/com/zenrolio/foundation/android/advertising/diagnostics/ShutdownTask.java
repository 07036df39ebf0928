/*
 * Timer task that ends the process with exit status 5 when it runs.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

class ShutdownTask
    extends TimerTask {

    public ShutdownTask() {
    }

    @Override
    public final void run() {
        System.exit(5);
    }
}
