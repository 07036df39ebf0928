/*
 * Lists the ad log categories, each with a label equal to its constant name. toString returns that
 * label, and these strings are what AdLoggingConfig filter categories are compared against.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

public enum Category {
    Status("Status"),
    RequestMetaInfo("RequestMetaInfo"),
    ResponseMetaInfo("ResponseMetaInfo"),
    RequestHeaders("RequestHeaders"),
    ResponseHeaders("ResponseHeaders"),
    Url("Url"),
    UrlResolveFailure("UrlResolveFailure"),
    WebViewLoadUrl("WebViewLoadUrl"),
    WebViewIntercept("WebViewIntercept"),
    WebViewStart("WebViewStart"),
    BackgroundDataUsage("BackgroundDataUsage"),
    InterstitialStatus("InterstitialStatus"),
    NativeStatus("NativeStatus");

    public final String label;

    Category(String label) {
        this.label = label;
    }

    /**
     * Returns the stored label rather than name(), so a constant can be renamed without changing
     * the string that configs match.
     */
    @Override
    public final String toString() {
        return this.label;
    }
}
