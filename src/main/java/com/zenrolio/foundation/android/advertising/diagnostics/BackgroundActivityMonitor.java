/*
 * Watches this app's network traffic while it is in the background and escalates as usage grows.
 * The constructor takes an initial reading, and then a Timer runs TrafficCheckTask every second,
 * which calls checkTrafficUsage. That method keeps a baseline of the app's cumulative received and
 * sent byte counters and compares each later reading to it. Escalation goes through the shared
 * AdLogging object (panic count, config, and local and remote loggers), then the analytics events
 * from AdDiagnosticsEvents, and finally a ShutdownTask on the same timer.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.net.TrafficStats;

import androidx.lifecycle.Lifecycle;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.util.Timer;
import java.util.TimerTask;

public class BackgroundActivityMonitor {

    public BackgroundActivityMonitor(AdLogging adLogging) {
        m_adLogging = adLogging;
        m_uid = android.os.Process.myUid();

        if (m_timer != null) {
            log.warn("Already running.");
            return;
        }

        // The first check either records a baseline, if the app is already in the background, or
        // leaves none.
        m_hasBaseline = false;
        checkTrafficUsage();

        m_timer = new Timer("BackgroundActivityMonitor");
        TrafficCheckTask task = new TrafficCheckTask(this);

        m_monitorTask = task;
        // Checks start after one second and repeat every second on the timer's thread.
        m_timer.scheduleAtFixedRate(task, 1000L, 1000L);
    }

    /**
     * Checks the app's network usage while it is in the background.
     *
     * Logs locally each time background usage has grown by more than 25000 bytes since the last entry.
     * Starts panic logging when background usage exceeds 10000 bytes.
     * Reports a warning remotely when background usage exceeds 50000 bytes.
     * Terminates the process when background usage exceeds 200000 bytes.
     */
    public final void checkTrafficUsage() {
        // Do not generate warnings, or anything, if the app is foregrounded.
        if (ApplicationDelegateBase.getInstance().lifecycleOwner.a.c.a(Lifecycle.State.STARTED)) {
            // Returning to the foreground ends any panic this monitor started and clears the
            // warning flag, so a later background period starts over from a fresh baseline.
            if (m_hasBaseline) {
                if (m_isPanicking) {
                    // End panic logging.
                    AdLogging adLogging = m_adLogging;
                    // panicCount is shared with other panic start and stop calls and guarded by
                    // the AdLogging lock; the normal config is restored only when the count falls
                    // to zero.
                    synchronized (adLogging) {
                        adLogging.panicCount--;
                        if (adLogging.panicCount == 0) {
                            if (adLogging.enabled) {
                                adLogging.setConfig(adLogging.normalConfig);
                            }
                        } else if (adLogging.panicCount < 0) {
                            AdLogging.log.warn("Mismatched calls to start/stop panic logging! (too many calls to stop)");
                        }
                    }
                }

                m_isPanicking = false;
                m_panicWarned = false;
            }

            m_hasBaseline = false;
            return;
        }

        // These counters are cumulative for the app's uid, so the difference from the baseline is
        // the traffic since the first background check.
        long rxBytes = TrafficStats.getUidRxBytes(m_uid);
        long txBytes = TrafficStats.getUidTxBytes(m_uid);

        if (m_hasBaseline) {
            Category category = Category.BackgroundDataUsage;
            long rxBytesDiff = rxBytes - m_baseRxBytes;
            long txBytesDiff = txBytes - m_baseTxBytes;
            long bytesDiff = rxBytesDiff + txBytesDiff;

            // Growth is measured against the last logged total, not the baseline: with nothing
            // logged yet, 30000 bytes logs and sets 30000, and the next entry needs more than
            // 55000.
            if (bytesDiff - m_lastLoggedBytes > 25000L) {
                AdLogging adLogging = m_adLogging;
                String message = rxBytesDiff + " bytes received and " + txBytesDiff + " bytes transmitted in background";
                if (adLogging.localLogger == null) {
                    AdLogging.log.warnWithArgs("No local ad logger available to log message: (%s, %s, %s)",
                            "BackgroundActivityMonitor", category, message);
                } else {
                    adLogging.localLogger.log("BackgroundActivityMonitor", category, message, 1);
                }
                m_lastLoggedBytes = bytesDiff;
            }

            // Only one escalation step runs per check because of the else-if chain. If usage jumps
            // to 250000 bytes at once, this check starts panic logging, the next sends the warning
            // and the third shuts down.
            if (!m_isPanicking && bytesDiff > 10000L) {
                // Begin panic logging.
                AdLogging adLogging = m_adLogging;
                synchronized (adLogging) {
                    adLogging.panicCount++;
                    if (adLogging.panicCount == 1) {
                        if (adLogging.enabled) {
                            adLogging.setConfig(AdLoggingConfig.PANIC);
                        }
                    } else if (adLogging.panicCount > 10) {
                        AdLogging.log.warn("Mismatched calls to start/stop panic logging? (too many calls to start)");
                    }
                }
                m_isPanicking = true;

                log.infoWithArgs(
                "Starting panic log with %d bytes received and %d bytes transmitted in background.",
                rxBytesDiff,
                txBytesDiff);

                ApplicationDelegateBase.getEventLogger().logEvent(AdDiagnosticsEvents.startPanicEvent);
            } else if (!m_panicWarned && bytesDiff > 50000L) {
                // Report heavy background data use remotely.
                AdLogging adLogging = m_adLogging;
                String message = rxBytesDiff + " bytes received and " + txBytesDiff + " bytes transmitted in background!";
                if (adLogging.remoteLogger == null) {
                    AdLogging.log.warnWithArgs("No remote ad logger available to log message: (%s, %s, %s)", "System",
                            category, message);
                } else {
                    adLogging.remoteLogger.log("System", category, message, 1);
                }
                m_panicWarned = true;
                ApplicationDelegateBase.getEventLogger().logEvent(AdDiagnosticsEvents.panicWarningEvent);
            } else if (bytesDiff > 200000L) {
                // Stop monitoring, report remotely and terminate the process a second later.
                m_monitorTask.cancel();
                AdLogging adLogging = m_adLogging;
                String message = "Shutting down... " + rxBytesDiff + " bytes received and " + txBytesDiff
                        + " bytes transmitted in background!";
                if (adLogging.remoteLogger == null) {
                    AdLogging.log.warnWithArgs("No remote ad logger available to log message: (%s, %s, %s)", "System",
                            category, message);
                } else {
                    adLogging.remoteLogger.log("System", category, message, 1);
                }
                m_timer.schedule(new ShutdownTask(), 1000L);
            }
            return;
        }

        // No baseline yet: record the current counters and return without any checks, so
        // escalation begins on the next tick.
        m_baseRxBytes = rxBytes;
        m_baseTxBytes = txBytes;
        m_lastLoggedBytes = 0;
        m_hasBaseline = true;
    }

    public boolean m_hasBaseline;
    public final int m_uid;
    public TimerTask m_monitorTask;
    public final AdLogging m_adLogging;
    public Timer m_timer;
    public long m_baseRxBytes;
    public long m_baseTxBytes;
    /**
     * Total background bytes at the last local log entry, relative to the baseline; reset to zero
     * with each new baseline.
     */
    public long m_lastLoggedBytes;
    public boolean m_isPanicking;
    /**
     * Set once the remote warning is sent and cleared only on return to the foreground, so the
     * warning goes out at most once per background period.
     */
    public boolean m_panicWarned;
    public static BackgroundActivityMonitor instance;

    public static final Log log = LogFactory.createLog("BackgroundActivityMonitor");
}
