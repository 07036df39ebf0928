package com.zenrolio.foundation.advertising.configuration;

/**
 * The ad unit ids of an app's banner area, one per size class, and whether its in-house banners
 * may fill in.
 */
public abstract class BannerAdUnitInfo {

    public abstract String getAdMobMediatedBannerAdUnitId();

    public abstract String getAdMobMediatedLeaderboardAdUnitId();

    public abstract boolean inHouseAdsEnabled();

    /**
     * The id for the given size class.
     */
    public final String getAdMobMediatedAdUnitId(AdSizeClass sizeClass) {
        // Only LEADERBOARD gets the leaderboard id; BANNER and null both get the banner id.
        return sizeClass == AdSizeClass.LEADERBOARD ? getAdMobMediatedLeaderboardAdUnitId() : getAdMobMediatedBannerAdUnitId();
    }
}
