package com.syrodex.sdk;

/** Events every kind of ad listener receives. */
public interface RFMAdListener {
    /** A request was sent (requestStatus true) or refused, with the reason in requestURL. */
    void onAdRequested(String requestURL, boolean requestStatus);
}
