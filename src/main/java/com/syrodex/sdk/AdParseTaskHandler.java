package com.syrodex.sdk;

import java.util.List;

/** Receives the ads parsed from a response body. */
public interface AdParseTaskHandler {
    /**
     * requestId ties the parsed ads to the request that fetched responseBody.
     */
    void onParseComplete(long requestId, String responseBody, List<AdResponse> responses, String error);
}
