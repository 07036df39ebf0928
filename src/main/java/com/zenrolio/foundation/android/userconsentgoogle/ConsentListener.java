package com.zenrolio.foundation.android.userconsentgoogle;

/**
 * Told once per consent flow how it ended; deferred is true when the form was to wait for the
 * activity's next resume instead of showing as soon as it loaded.
 */
public interface ConsentListener {
    void onFlowFinished(FlowFinishReason reason, boolean deferred);
}
