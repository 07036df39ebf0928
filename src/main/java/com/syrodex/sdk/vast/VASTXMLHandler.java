/*
 * Turns a VAST XML document into one VASTXMLInfo, following wrapper ads through network redirects.
 * extractVastInBackground parses the XML on a background task, and processVast then copies the
 * ad's impressions, video clicks and tracking events into the handler's shared info object. For a
 * wrapper it starts a WrapperRedirectTask that fetches the next VAST document and feeds it back
 * through processXml and processVast, so tracking data from every level accumulates in the same
 * info. For an inline ad it stores the InLine, records the redirect count and calls the listener's
 * onSuccess. Errors at any stage reach the listener through onError, and redirectCount, shared by
 * all levels, caps the chain at WRAPPER_REDIRECT_THRESHOLD.
 */
package com.syrodex.sdk.vast;

import android.os.AsyncTask;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.sdk.vast.elements.Impression;
import com.syrodex.sdk.vast.elements.InLine;
import com.syrodex.sdk.vast.elements.TrackingEvents;
import com.syrodex.sdk.vast.elements.VAST;
import com.syrodex.sdk.vast.elements.VideoClicks;
import com.syrodex.sdk.vast.elements.Wrapper;
import com.syrodex.util.RFMAsyncTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class VASTXMLHandler {

    /**
     * onSuccess receives the accumulated info once an inline ad ends the chain; onError receives a
     * message for a parse, fetch or redirect-limit failure.
     */
    public interface VASTXMLHandlerListener {
        void onSuccess(VASTXMLInfo vastXMLInfo);
        void onError(final String errorMessage);
    }

    /**
     * A chain may follow at most this many redirects: the sixth WrapperRedirectTask cancels itself
     * in onPreExecute.
     */
    public static final int WRAPPER_REDIRECT_THRESHOLD = 5;
    public VASTXMLHandlerListener listener;
    /**
     * Never reset after construction, so reusing one handler for a second document continues the
     * count and adds to the same info.
     */
    public int redirectCount;
    public String tag = "VASTXMLHandler";

    public VASTXMLHandler(VASTXMLHandlerListener listener) {
        this.listener = listener;
        // One info object per handler; every level of a wrapper chain adds to it, and it is the
        // object passed to onSuccess.
        info = new VASTXMLInfo();
        redirectCount = 0;
    }

    public VASTXMLInfo info;

    /**
     * Holds only the most recently started redirect task.
     */
    public WrapperRedirectTask wrapperRedirectTask;

    public void extractVastInBackground(String vastXML, final String url) {
        VASTXMLParsingTask vastXMLParser = new VASTXMLParsingTask(new VASTXMLParserListener() {
            @Override
            public void onSuccess(VAST vastObj) {
                // VASTXMLParsingTask calls onSuccess only with a non-null object; a failed parse
                // arrives through onError instead.
                if (vastObj != null) {
                    // The url is passed on unchanged as the second argument of any redirect
                    // request this level starts.
                    VASTXMLHandler.this.processVast(vastObj, url);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (listener != null) {
                    listener.onError(errorMessage);
                }
            }
        });

        // The callbacks above run from the parsing task's onPostExecute once parsing has finished.
        RFMAsyncTask.executeOnExecutor(vastXMLParser, new String[] { vastXML });
    }

    /**
     * Parses synchronously, unlike extractVastInBackground; it runs from
     * WrapperRedirectTask.onPostExecute, which catches any exception the VAST constructor or the
     * processing throws.
     */
    private void processXml(String vastXML, String redirectUrl) {
        VAST vast = new VAST(vastXML);
        processVast(vast, redirectUrl);
    }

    private void processVast(VAST vast, String url) {
        // A document without an ad reports an error and stops here, so no onSuccess follows for
        // this chain.
        if (vast.getAd() == null) {
            reportError("No Ad available from VAST XML");
            return;
        }
        boolean isWrapper = vast.getAd().isWrapper();
        List<Impression> impressions = null;
        VideoClicks linearVideoClicks = null;
        TrackingEvents trackingEvents = null;
        if (isWrapper) {
            Wrapper wrapper = vast.getAd().getWrapper();
            impressions = wrapper.getImpressions();
            linearVideoClicks = wrapper.getLinearCreativeVideoClicks();
            trackingEvents = wrapper.getLinearCreativeTrackingEvents();
            String nextUrl = wrapper.getVASTAdTagUri();
            wrapperRedirectTask = new WrapperRedirectTask();
            // The redirect task increments redirectCount and may cancel itself before fetching;
            // onSuccess for the chain comes only when a later level is inline.
            RFMAsyncTask.executeOnExecutor(wrapperRedirectTask, new String[] { nextUrl, url });
        } else {
            InLine inlineInfo = vast.getAd().getInLine();
            // Stored even when null; a null InLine then adds no tracking data, yet onSuccess still
            // runs with info holding no InLine.
            info.setInLine(inlineInfo);
            if (inlineInfo != null) {
                impressions = inlineInfo.getImpressions();
                linearVideoClicks = inlineInfo.getLinearCreativeVideoClicks();
                trackingEvents = inlineInfo.getLinearCreativeTrackingEvents();
            }
        }

        if (impressions != null) {
            // Wrapper and inline levels both append, so a two-level chain yields the wrapper's
            // impressions followed by the inline's.
            info.addImpressions(impressions);
        }
        if (linearVideoClicks != null) {
            info.addVideoClicks(linearVideoClicks);
        }
        if (trackingEvents != null) {
            info.addTrackingEvents(trackingEvents);
        }
        // A wrapper is completed by the redirect task; only an inline ad finishes here
        if (!isWrapper && listener != null) {
            // Equals the number of redirect tasks started, e.g. 2 for a wrapper, then a second
            // wrapper, then an inline ad.
            info.setWrapperRedirectCount(redirectCount);
            listener.onSuccess(info);
        }
    }

    /**
     * Execute triggering a tracking event (web response is irrelevant)
     */
    public class TriggerTrackingTask extends AsyncTask<String, Void, String> {

        /**
         * Created in doInBackground and closed and cleared in its finally block, so it is null
         * outside a request.
         */
        public RFMNetworkConnector connection = null;
        public String errorMessage = null;

        @Override
        public String doInBackground(String... params) {
            // Installs a fresh java.net.CookieManager as the process-wide default on every run,
            // replacing any cookie handler set earlier.
            CookieHandler.setDefault(new java.net.CookieManager());
            String responseStr = null;
            try {
                // params[0] is URL-decoded and requested with GET; params[1] is given to the
                // connection both at construction and as the last request argument.
                String baseUriStr = RFMUtils.decodeUrl(params[0]);
                String url = params[1];
                connection = new RFMUrlConnection(url);
                responseStr = connection.getHttpResponseForURL(baseUriStr,
                        RFMNetworkConnector.HTTPMETHOD.GET, null, url);
                
            } catch (Exception e) {
                if (RFMLog.canLogVerbose()) {
                    e.printStackTrace();
                }
                // Failures are recorded, not thrown; responseStr stays null and onPostExecute only
                // logs the message.
                errorMessage = e.getLocalizedMessage();

            } finally {
                if (connection != null) {
                    connection.close();
                }
                connection = null;
            }
            return responseStr;
        }

        @Override
        public void onPostExecute(String cookieStr) {
            if (RFMLog.canLogErr()) {
                if (errorMessage != null) {
                    RFMLog.e(tag, "error", errorMessage);
                }
            }
        }

        /**
         * cancel(false) lets a running request finish; a task not yet started never runs, and a
         * cancelled task gets onCancelled instead of onPostExecute.
         */
        public void clean() {
            try {
                if (!isCancelled())
                    cancel(false);

            } catch (Exception e) {
                if (RFMLog.canLogErr()) {
                    RFMLog.e(tag, "error", "Failed while cleaning up trigger tracking task "
                            + e.toString());
                }
            }
        }
    }

    public class WrapperRedirectTask extends AsyncTask<String, Void, String> {

        public RFMNetworkConnector connection;
        public String requestUrl;
        public String errorMessage;

        public WrapperRedirectTask() {
            connection = null;
            requestUrl = null;
            errorMessage = null;
        }

        @Override
        public String doInBackground(String... params) {
            // Replaces the process-wide cookie handler on each redirect, as the tracking task
            // does.
            CookieHandler.setDefault(new java.net.CookieManager());
            String xmlResponse = null;
            try {
                String baseUriStr = params[0];
                if (RFMLog.canLogVerbose()) {
                    RFMLog.v(tag, "adRequestStatus", "Vast Wrapper URL before decoding " + baseUriStr);
                }
                // Wrapper tag URIs are URL-decoded before the request; both the raw and the
                // decoded form are logged at verbose level.
                baseUriStr = RFMUtils.decodeUrl(baseUriStr);
                if (RFMLog.canLogVerbose()) {
                    RFMLog.v(tag, "adRequestStatus", "Vast Wrapper URL after decoding " + baseUriStr);
                }
                String url = params[1];
                connection = new RFMUrlConnection(url);
                xmlResponse = connection.getHttpResponseForURL(baseUriStr,
                        RFMNetworkConnector.HTTPMETHOD.GET, null, url);
                if (RFMLog.canLogVerbose()) {
                    RFMLog.v(tag, "adRequestStatus", "Vast Wrapper Response " + xmlResponse);
                }
            } catch (Exception e) {
                if (RFMLog.canLogVerbose()) {
                    e.printStackTrace();
                }
                // On failure xmlResponse stays null, which onPostExecute treats as a fetch error.
                errorMessage = e.getLocalizedMessage();
            } finally {
                if (connection != null) {
                    connection.close();
                }
                connection = null;
            }
            return xmlResponse;
        }

        @Override
        public void onPreExecute() {
            // Runs before doInBackground, so the count rises even for a task that is then
            // cancelled. Example: the sixth redirect makes the count 6, which is over 5, so the
            // task cancels itself and reports an error; a cancelled task gets no onPostExecute, so
            // that error is reported once.
            redirectCount++;
            if (redirectCount > WRAPPER_REDIRECT_THRESHOLD) {
                cancel(true);
                reportError("Canceling VAST Video Ad request because of too many redirects.");
            }
        }

        @Override
        public void onPostExecute(String xmlResponse) {
            // A null response, whether from a caught exception or from the connection itself, ends
            // the chain with an error.
            if (xmlResponse == null) {
                if (RFMLog.canLogErr()) {
                    Map<String, String> params = new WeakHashMap<String, String>(2);
                    params.put("desc", "Failed to fetch a video ad ");
                    if(errorMessage != null){
                        params.put("error", errorMessage);
                    }
                    RFMLog.formatLog(tag, "adRequestStatus", params, 1);
                }
                reportError("An error occurred while trying to fetch a video ad.");
            } else {
                try {
                    // Parsing and processing the next level run here; an exception from either,
                    // including one thrown by a listener callback inside processVast, becomes a
                    // single onError.
                    processXml(xmlResponse, requestUrl);
                } catch (Exception e) {
                    if (RFMLog.canLogErr()) {
                        WeakHashMap<String, String> logMap = new WeakHashMap<String, String>(2);
                        logMap.put("desc", "Failed to parse a video ad in vast xml format ");
                        logMap.put("error", e.toString());
                        logMap.put("type", "load vast ad");
                        RFMLog
                                .formatLog(tag, "error", logMap,
                                        1);
                    }
                    if (RFMLog.canLogVerbose()) {
                        e.printStackTrace();
                    }
                    reportError("An error occurred while trying to parse VAST xml");
                }
            }

        }
    }

    /**
     * Used by VASTXMLParsingTask: onSuccess receives the parsed document, onError the failure
     * message, which may be null.
     */
    public interface VASTXMLParserListener {
        public void onSuccess(VAST vast);
        public void onError(final String errorMessage);
    }

    /**
     * Errors are dropped when no listener is set.
     */
    private void reportError(final String errorMessage) {
        if (listener != null) {
            listener.onError(errorMessage);
        }
    }


}
