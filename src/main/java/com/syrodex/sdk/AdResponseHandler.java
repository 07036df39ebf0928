package com.syrodex.sdk;

import java.util.List;
import java.util.Map;

/** Receives the server's answer to an ad request. */
public interface AdResponseHandler {
    /**
     * @param responseBody  the body as received (null when the request failed)
     * @param ads           the parsed ads, or null when the body is still to be parsed
     * @param responseParams details of the delivery, e.g. "NWRESPTIME"
     * @param requestId     the id the request was registered under
     * @param error         why the request failed, or null
     */
    void processAdResponse(String responseBody, List<AdResponse> ads, Map<String, String> responseParams, long requestId, String error);
}
