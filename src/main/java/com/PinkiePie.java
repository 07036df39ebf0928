package com;

/**
 * Stands where the ad units ask their network to load or show an ad (the AppLovin banner, its
 * wrapper and the AppLovin interstitial call it after setting their listeners). It does nothing:
 * the request is left to the ad unit's own listener, which hears no fill.
 */
public final class PinkiePie {
    private PinkiePie() {
    }

    /**
     * Takes nothing and gives nothing back, so callers cannot wait on it for a result.
     */
    public static void DianePie() {
    }
}
