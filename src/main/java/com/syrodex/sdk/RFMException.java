package com.syrodex.sdk;

/** An SDK call that cannot be carried out, with its error code. */
public class RFMException extends Exception {

    /**
     * The code that goes with CACHED_AD_ERROR_MESSAGE.
     */
    public static final int CACHED_AD_ERROR_CODE = 1001;
    public static final String CACHED_AD_ERROR_MESSAGE = "Only a cacheable or interstitial ad request can show a cached ad";

    /**
     * Kept apart from the message so callers can branch on the code.
     */
    public final int errorCode;

    public RFMException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
