/*
 * Packs the arguments of one of two deferred calls into a Runnable: the first constructor captures
 * a metric type, log entry, name and timestamp for AnalyticsClient.c, the second a Context, name,
 * initialization listener and timestamp for InMobiSdk.a. Each constructor fixes kind itself, so
 * the casts in run always match the stored objects.
 */
package unnamed;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk$SDKMetric;
import com.vungle.ads.internal.util.LogEntry;

public final class AnalyticsTask implements Runnable {
    public final int kind;
    /**
     * Holds the metric type or the Context, depending on which constructor ran; typed as Object so
     * one field serves both.
     */
    public final Object first;
    public final String name;
    public final Object second;
    public final long timestamp;

    public AnalyticsTask(Sdk$SDKMetric.SDKMetricType first, long timestamp, LogEntry second, String name) {
        this.kind = 0;
        this.first = first;
        this.timestamp = timestamp;
        this.second = second;
        this.name = name;
    }

    public AnalyticsTask(Context first, String name, SdkInitializationListener second, long timestamp) {
        this.kind = 1;
        this.first = first;
        this.name = name;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Kind is only ever 0 or 1, so the default branch is reached exactly for objects built by
        // the second constructor.
        switch (kind) {
            case 0:
                AnalyticsClient.c((Sdk$SDKMetric.SDKMetricType) first, timestamp, (LogEntry) second, name);
                return;
            default:
                InMobiSdk.a((Context) first, name, (SdkInitializationListener) second, timestamp);
                return;
        }
    }
}
