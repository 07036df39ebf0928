/*
 * Keeps an ordered map of report entries, filled by the collectAdIssueData overloads and emptied
 * by clearAdIssueData, all synchronized on the manager. sendAdIssueData turns the map into pairs
 * and posts them from a new thread. It tells the status listener when the send starts and, on the
 * main thread, when it ends. A non-empty URL must be given to setForensicServer before sending, or
 * the call returns without telling the listener anything.
 */
package com.syrodex.sdk.adissue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.util.RFMLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what happened to one ad (the request, the server's answer, latencies, reported events)
 * and, when asked, sends it as an ad issue report to the forensics server that the response
 * named. Nothing is sent while no server is set.
 */
public class AdIssueManager {

    public enum REPORT_TYPE {
        RFM_SDK_REQ, RFM_SERVER_LATENCY, REVV_RESP, CREATIVE_LATENCY, AUTO_REPORTED_EVENT
    }

    public static final String LOG_TAG = "AdIssueManager";

    public final Context context;
    public final RFMAdForensicsStatusListener statusListener;
    public final boolean fullScreen;
    public final long broadcastId;
    /**
     * LinkedHashMap keeps keys in the order first put, so the report's pairs follow that order;
     * putting an existing key replaces its value in place.
     */
    public final Map<String, String> adIssueData = new LinkedHashMap<String, String>();
    /**
     * Read once at the start of sendAdIssueData, so setting it during a send does not change where
     * that report goes.
     */
    public String forensicServer;

    public AdIssueManager(Context context, RFMAdForensicsStatusListener statusListener, boolean fullScreen, long broadcastId) {
        this.context = context;
        this.statusListener = statusListener;
        this.fullScreen = fullScreen;
        this.broadcastId = broadcastId;
    }

    public synchronized void clearAdIssueData() {
        adIssueData.clear();
    }

    /**
     * The key is the constant's name, e.g. REPORT_TYPE.REVV_RESP is stored under "REVV_RESP"; a
     * second call for the same type overwrites the first.
     */
    public synchronized void collectAdIssueData(REPORT_TYPE type, String data) {
        adIssueData.put(type.name(), data);
    }

    public synchronized void collectAdIssueData(String key, String value) {
        adIssueData.put(key, value);
    }

    /**
     * Either argument may be null and is then skipped; the response adds only its creative API,
     * under "creativeApi".
     */
    public synchronized void collectAdIssueData(RFMAdRequest request, AdResponse response) {
        if (request != null) {
            adIssueData.put(REPORT_TYPE.RFM_SDK_REQ.name(), request.toReportString());
        }
        if (response != null) {
            adIssueData.put("creativeApi", response.getCreativeApi());
        }
    }

    public void setForensicServer(String serverUrl) {
        this.forensicServer = serverUrl;
    }

    /** The report as key/value pairs, or null when nothing was collected. */
    public synchronized List<Pair> getAdIssueRequest() {
        if (adIssueData.isEmpty()) {
            return null;
        }
        List<Pair> params = new ArrayList<Pair>();
        for (Map.Entry<String, String> entry : adIssueData.entrySet()) {
            params.add(new Pair(entry.getKey(), entry.getValue()));
        }
        return params;
    }

    /** Posts the report to the forensics server on a background thread. */
    public void sendAdIssueData() {
        // The pairs are copied under the lock before the thread starts, so entries collected or
        // cleared later do not change this report.
        final List<Pair> params = getAdIssueRequest();
        final String server = forensicServer;
        if (params == null || server == null || server.length() == 0) {
            return;
        }
        if (statusListener != null) {
            statusListener.rfmAdForensicsReportStarted();
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean sent = false;
                String message;
                RFMUrlConnection connection = new RFMUrlConnection(null);
                try {
                    // Success means only that this call returned without throwing; any exception
                    // is logged and counts as failure.
                    connection.getHttpResponseForURL(server, RFMNetworkConnector.HTTPMETHOD.POST, params, null);
                    sent = true;
                    message = "Ad issue report sent";
                } catch (Exception e) {
                    message = "Failed to send ad issue report: " + e.getMessage();
                    RFMLog.e(LOG_TAG, "adReporting", message);
                } finally {
                    connection.close();
                }
                final boolean status = sent;
                final String result = message;
                // The result is posted to the main looper, so the listener hears the completion on
                // the UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (statusListener != null) {
                            statusListener.rfmAdForensicsReportCompleted(status, result);
                        }
                    }
                });
            }
        }, "RFMAdIssueReport").start();
    }
}
