package com.syrodex.sdk.adissue;

/** Told when an ad issue report starts being sent and how it ended. */
public interface RFMAdForensicsStatusListener {
    void rfmAdForensicsReportStarted();

    /**
     * Status is true when the post returned without an exception; message is the text that was
     * logged.
     */
    void rfmAdForensicsReportCompleted(boolean status, String message);
}
