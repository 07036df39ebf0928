/*
 * Sends one GET or POST request over HttpURLConnection and returns its body as text.
 * getHttpResponseForURL calls getResponseAsStream, which form-encodes the parameters with encode,
 * opens the connection into the shared connection field, records contentLength and returns the
 * response stream. The caller reads that stream, and close() then disconnects the same connection.
 * isNetworkAvailable is a separate static check a caller can make before sending.
 */
package com.syrodex.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * The SDK's HTTP connection, over HttpURLConnection. One instance serves one request; close()
 * releases it.
 */
public class RFMUrlConnection implements RFMNetworkConnector {

    /**
     * Timeouts in ms. The read limit applies to each wait for more data, not to the whole transfer
     * of the body.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;
    public static final int READ_TIMEOUT_MS = 30000;

    public final String userAgent;
    /**
     * Holds the latest request's connection, which is the one close() disconnects.
     */
    public HttpURLConnection connection;
    /**
     * Stays -1 until a request gets a status below 400. It then takes the connection's announced
     * length, which is again -1 when the server sent none.
     */
    public int contentLength = -1;

    public RFMUrlConnection(String userAgent) {
        this.userAgent = userAgent;
    }

    /** True when the device has a connected network (or when that cannot be told). */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return true;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // without the network state permission the state cannot be read; try the request
            return true;
        }
    }

    @Override
    public String getHttpResponseForURL(String url, HTTPMETHOD method, List<Pair> params, String userAgent) throws IOException {
        InputStream stream = getResponseAsStream(url, method, params, userAgent);
        // A null stream gives a null body rather than an exception. Status errors arrive as an
        // IOException instead.
        if (stream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads in 4 KB chunks until the end of the stream and decodes only once at the end.
            // This keeps a UTF-8 character that is split across two chunks intact, but the whole
            // body is held in memory.
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            // Closing in finally releases the stream even when reading or decoding throws. The
            // connection stays open until close().
            stream.close();
        }
    }

    /**
     * Sends the request and returns the body's stream; an HTTP status of 400 or more is an
     * IOException.
     */
    public InputStream getResponseAsStream(String url, HTTPMETHOD method, List<Pair> params, String userAgent) throws IOException {
        String query = encode(params);
        String target = url;
        if (method == HTTPMETHOD.GET && query.length() > 0) {
            target = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
        }
        connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        // The agent passed to this call wins over the one given to the constructor. When both are
        // null, no User-Agent header is set here.
        String agent = userAgent != null ? userAgent : this.userAgent;
        if (agent != null) {
            connection.setRequestProperty("User-Agent", agent);
        }
        if (method == HTTPMETHOD.POST) {
            byte[] body = query.getBytes("UTF-8");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The exact byte length must be known before getOutputStream, which is why the body is
            // encoded first. The stream is closed before getResponseCode reads the reply.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        } else {
            connection.setRequestMethod("GET");
        }
        // Redirects are followed before this status is read, and any status under 400 counts as
        // success.
        int status = connection.getResponseCode();
        if (status >= 400) {
            throw new IOException("HTTP " + status + " from " + url);
        }
        contentLength = connection.getContentLength();
        return connection.getInputStream();
    }

    /** The length the server announced, or -1 when it did not. */
    public int getContentLength() {
        return contentLength;
    }

    @Override
    public void close() {
        // Clearing the field makes a second call do nothing.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    private static String encode(List<Pair> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Pair pair : params) {
            // Pairs without a key are skipped. A null value is sent empty, so ("k", null) gives
            // "k=".
            if (pair == null || pair.first == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Keys and values are form-encoded as UTF-8, turning a space into "+" and "&" into
            // "%26", so a value cannot split into extra pairs.
            builder.append(URLEncoder.encode(String.valueOf(pair.first), "UTF-8"));
            builder.append('=');
            builder.append(URLEncoder.encode(pair.second == null ? "" : String.valueOf(pair.second), "UTF-8"));
        }
        return builder.toString();
    }
}
