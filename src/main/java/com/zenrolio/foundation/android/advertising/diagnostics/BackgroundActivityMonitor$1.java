package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

/**
 * Forwards each timer tick to the monitor.
 */
class timerTask extends TimerTask {

    public final BackgroundActivityMonitor monitor;

    public timerTask(BackgroundActivityMonitor activityMonitor) {
        monitor = activityMonitor;
    }

    @Override
    public final void run() {
        monitor.checkTrafficUsage();
    }
}
