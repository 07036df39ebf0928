package com.syrodex.network;

import android.util.Pair;

import java.io.IOException;
import java.util.List;

/** Sends one HTTP request of the SDK and gives back the body. */
public interface RFMNetworkConnector {

    /**
     * GET and POST are the only methods the SDK sends.
     */
    enum HTTPMETHOD {
        GET, POST
    }

    /**
     * @param url       where to send it
     * @param method    GET puts the params in the query, POST sends them as a form body
     * @param params    name/value pairs, may be null
     * @param userAgent the User-Agent header, may be null
     * @return the response body
     */
    String getHttpResponseForURL(String url, HTTPMETHOD method, List<Pair> params, String userAgent) throws IOException;

    /**
     * Releases the connection of the last request; call it once the body has been read.
     */
    void close();
}
