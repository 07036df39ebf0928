/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk.logger.IronSourceError), which no registry here serves: an error that the SDK hands to a listener, with its message.
 */
package com.ironsource.mediationsdk.logger;

/**
 * The SDK's error also carries a code; this stub keeps only the message.
 */
public class IronSourceError {

    public final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
