/*
 * Checked exception for download failures; the two-argument constructor folds the cause's text
 * into the message.
 */
package com.zenrolio.foundation.networkmanagement;

public class HttpDownloadException extends Exception {
    public HttpDownloadException(String message, Throwable cause) {
        // Example: message "Fetch failed" with an IOException yields "Fetch failed.
        // java.io.IOException: ..."; a null cause throws NullPointerException here.
        super(new StringBuilder().append(message).append(". ").append(cause.toString()).toString(), cause);
    }

    public HttpDownloadException(String message) {
        super(message);
    }
}
