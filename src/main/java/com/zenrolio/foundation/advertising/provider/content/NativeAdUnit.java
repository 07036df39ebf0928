package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.diagnostics.Log;

/**
 * Base for a native ad: a content ad unit whose ad is laid out by the app rather than shown full
 * screen. NativeAdConfiguration creates one and NativeAdController drives it.
 */
public abstract class NativeAdUnit extends ContentAdUnit {
    /**
     * log is passed on to ContentAdUnit.
     */
    public NativeAdUnit(Log log) {
        super(log);
    }
}
