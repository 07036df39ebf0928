package com.syrodex.sdk;

/** Told how sending an ad issue report goes. */
public interface RFMIssueUploadListener {
    void onIssueUploadStarted();

    void onIssueUploadSuccess();

    void onIssueUploadFailed();
}
