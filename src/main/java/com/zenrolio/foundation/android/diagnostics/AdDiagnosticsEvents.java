/*
 * Defines one analytics event type, named DiagnosticBackgroundDataUse with a single status
 * parameter, plus two shared prebuilt instances for the startPanic and panicWarning statuses, so
 * callers reuse fixed objects instead of building new events.
 */
package com.zenrolio.foundation.android.diagnostics;

import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;

class AdDiagnosticsEvents {
    public static class AdDiagnosticsAnalyticsEvent extends AdsAnalyticsEvent {
    
        public static final String Name = "DiagnosticBackgroundDataUse";

        private static final String StatusKey = "status";

        public AdDiagnosticsAnalyticsEvent(String status) {
            super(Name, 
                    new Param<>(StatusKey, status));
        }
    }

    public static final AdDiagnosticsAnalyticsEvent startPanicEvent = 
            new AdDiagnosticsAnalyticsEvent("startPanic");
    
    public static final AdDiagnosticsAnalyticsEvent panicWarningEvent = 
            new AdDiagnosticsAnalyticsEvent("panicWarning");
}
