/*
 * Told of a status message together with its AdStatus.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

public interface AdStatusListener {
    void onStatusUpdate(String message, AdStatus adStatus);
}
