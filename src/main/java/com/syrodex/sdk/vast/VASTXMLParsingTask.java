/*
 * Parses one VAST XML string into a VAST object on a background task and hands the result to a
 * VASTXMLParserListener: onSuccess with the object when construction succeeds, otherwise onError
 * with the exception's message. With no listener, either outcome is only logged at debug level.
 */
package com.syrodex.sdk.vast;

import android.os.AsyncTask;

import com.syrodex.sdk.vast.elements.VAST;
import com.syrodex.util.RFMLog;

public class VASTXMLParsingTask extends AsyncTask<String, Void, VAST> {

    public VASTXMLHandler.VASTXMLParserListener listener;

    public final String tag = "VASTXMLParsingTask";

    public String errorMessage;

    public VASTXMLParsingTask(VASTXMLHandler.VASTXMLParserListener listener) {
        this.listener = listener;
        this.errorMessage = null;
    }


    @Override
    public VAST doInBackground(String... params) {
        VAST vastObj = null;
        try {
            // Only the first argument is read.
            String vastXml = params[0];
            vastObj = new VAST(vastXml);
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            // Kept for onPostExecute, where a null result means this catch ran; the message itself
            // can be null if the exception carries none.
            errorMessage = e.getLocalizedMessage();
        }
        return vastObj;
    }


    @Override
    public void onPostExecute(VAST vastObj) {
        if (vastObj != null) {
            if (listener != null) {
                listener.onSuccess(vastObj);
            } else if (RFMLog.canLogDebug()) {
                RFMLog.d(tag, "cache", "Successfully parsed VAST data");
            }
        } else {
            if (listener != null) {
                listener.onError(errorMessage);
            } else if (RFMLog.canLogDebug()) {
                RFMLog.d(tag, "cache", "Failed to parse VAST xml, error: " + errorMessage);
            }
        }
    }

}
