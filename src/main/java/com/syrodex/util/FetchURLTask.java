package com.syrodex.util;

import android.util.Pair;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches a URL with GET and gives back the body (null when it failed); used to fire tracking and
 * impression URLs, whose answer does not matter.
 */
public class FetchURLTask implements Callable<String> {

    public final String url;
    public final List<Pair> params;
    public final String userAgent;

    public FetchURLTask(String url, List<Pair> params, String userAgent) {
        this.url = url;
        this.params = params;
        this.userAgent = userAgent;
    }

    @Override
    public String call() {
        // A null or empty url returns null without any request.
        if (url == null || url.length() == 0) {
            return null;
        }
        RFMUrlConnection connection = new RFMUrlConnection(userAgent);
        try {
            // The url is decoded before the GET, and params go along with it.
            return connection.getHttpResponseForURL(RFMUtils.decodeUrl(url), RFMNetworkConnector.HTTPMETHOD.GET, params, userAgent);
        } catch (Exception e) {
            if (RFMLog.canLogDebug()) {
                RFMLog.d("FetchURLTask", "adTracking", "Failed to fetch " + url + ": " + e.getMessage());
            }
            return null;
        } finally {
            // Runs on every path, so a failed fetch still releases the connection.
            connection.close();
        }
    }
}
