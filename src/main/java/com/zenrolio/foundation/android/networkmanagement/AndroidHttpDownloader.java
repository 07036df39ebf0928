/*
 * Fetches a URL with a single GET and returns the whole body as a string. Passing a positive time
 * asks the server for the content only if it changed since then, and a 304 reply gives null. The
 * body is read through a wrapper stream that also disconnects, so one close releases the
 * connection. Each failure stage is rethrown as an HttpDownloadException that carries the URL.
 */
package com.zenrolio.foundation.android.networkmanagement;

import com.zenrolio.foundation.networkmanagement.HttpDownloadException;
import com.zenrolio.foundation.networkmanagement.IHttpDownloader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Scanner;

import desugar.strings.outline.helper.StringConcat;

public class AndroidHttpDownloader implements IHttpDownloader {

    /**
     * Ties the connection's lifetime to the stream, so whoever closes the stream also ends the
     * connection.
     */
    public class ConnectionInputStream extends FilterInputStream {
        public final HttpURLConnection connection;

        public ConnectionInputStream(HttpURLConnection httpURLConnection, InputStream inputStream) {
            super(inputStream);
            this.connection = httpURLConnection;
        }

        @Override
        public void close() {
            try {
                super.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs even when closing the stream failed, so the connection is still released.
            this.connection.disconnect();
        }
    }

    @Override
    public String download(String str, int i, long j) throws HttpDownloadException {
        URL url;
        Scanner scannerUseDelimiter;
        try {
            url = new URL(str);
        } catch (MalformedURLException e) {
            // A bad URL string fails here, before any connection is made.
            throw new HttpDownloadException(StringConcat.concat("Error downloading from URL '", str, "'"), e);
        }
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            try {
                httpURLConnection.setRequestMethod("GET");
                if (j > 0) {
                    httpURLConnection.setIfModifiedSince(j);
                }
                httpURLConnection.setRequestProperty("Connection", "close");
                // Only connecting is bounded by this timeout; no read timeout is set here.
                httpURLConnection.setConnectTimeout(i);
                try {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    ConnectionInputStream connectionInputStream;
                    // A 304 is treated as "unchanged" only when the request actually sent
                    // If-Modified-Since. With a time of 0, any response code goes on to be read.
                    if (j <= 0 || httpURLConnection.getResponseCode() != 304) {
                        connectionInputStream = new ConnectionInputStream(httpURLConnection, inputStream);
                    } else {
                        // No body is read for 304, so the connection is dropped at once and null
                        // goes to the caller.
                        httpURLConnection.disconnect();
                        connectionInputStream = null;
                    }
                    if (connectionInputStream == null) {
                        return null;
                    }
                    try {
                        // The \A delimiter matches only at the start of input, so one next()
                        // returns the entire body decoded as UTF-8. An empty body makes hasNext
                        // false, which gives "".
                        scannerUseDelimiter = new Scanner(connectionInputStream, "UTF-8").useDelimiter("\\A");
                        return scannerUseDelimiter.hasNext() ? scannerUseDelimiter.next() : "";
                    } finally {
                        try {
                            // Closing the wrapper also disconnects, whether the read succeeded or
                            // threw.
                            connectionInputStream.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (IOException e3) {
                    throw new HttpDownloadException(StringConcat.concat("Failed to get output stream on connection to '", str, "'"), e3);
                }
            } catch (ProtocolException e4) {
                // Raised by setRequestMethod. Later IOExceptions from reading are caught by the
                // inner handler instead.
                throw new HttpDownloadException(StringConcat.concat("Error configuring connection to '", str, "'"), e4);
            }
        } catch (IOException e5) {
            throw new HttpDownloadException(StringConcat.concat("Error opening connection to '", str, "'"), e5);
        }
    }
}
