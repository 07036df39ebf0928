/*
 * Timer task that runs one traffic check on the monitor it was created with each time the timer
 * fires.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

class TrafficCheckTask extends TimerTask {

    public final BackgroundActivityMonitor monitor;

    public TrafficCheckTask(BackgroundActivityMonitor activityMonitor) {
        monitor = activityMonitor;
    }

    @Override
    public final void run() {
        monitor.checkTrafficUsage();
    }
}
