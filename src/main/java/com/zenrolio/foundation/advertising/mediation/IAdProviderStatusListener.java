package com.zenrolio.foundation.advertising.mediation;

/**
 * Told each status an ad provider's request goes through (searching, loaded, failed, ...), so the
 * mediation can show and log which provider is working.
 */
public interface IAdProviderStatusListener {
    void onStatusUpdate(AdStatus status);
}
