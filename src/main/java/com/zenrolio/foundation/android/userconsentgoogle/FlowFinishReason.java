package com.zenrolio.foundation.android.userconsentgoogle;

/**
 * How a consent flow ended, handed to ConsentListener.onFlowFinished.
 */
public enum FlowFinishReason {
    CONSENT_GRANTED,
    CONSENT_DENIED,
    NOT_REQUIRED,
    FAILED_TO_LOAD,
    FAILED_TO_SHOW
}
