/*
 * Defines analytics events for background data use: every event carries the name
 * DiagnosticBackgroundDataUse and a status parameter, and two ready-made instances cover the start
 * of panic logging and the heavy-use warning.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;

class AdDiagnosticsEvents {

    public static class AdDiagnosticsAnalyticsEvent extends AdsAnalyticsEvent {

        public AdDiagnosticsAnalyticsEvent(String status) {
            super("DiagnosticBackgroundDataUse", new Param<>("status", status));
        }
    }

    public static final AdDiagnosticsAnalyticsEvent startPanicEvent = new AdDiagnosticsAnalyticsEvent("startPanic");
    public static final AdDiagnosticsAnalyticsEvent panicWarningEvent = new AdDiagnosticsAnalyticsEvent("panicWarning");
}
