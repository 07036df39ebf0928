package com.zenrolio.foundation.advertising.configuration;

/**
 * The two banner heights an ad area is built for, in dp: a phone banner and a tablet leaderboard.
 */
public enum AdSizeClass {
    BANNER("Banner", 50),
    LEADERBOARD("Leaderboard", 90);

    /**
     * getName returns this display name, for example "Banner", which differs from the enum's
     * name(), "BANNER".
     */
    private final String name;
    private final int height;

    AdSizeClass(String name, int height) {
        this.name = name;
        this.height = height;
    }

    /**
     * The class whose height fits the given height in dp: a leaderboard from 90 dp on.
     */
    public static AdSizeClass fromHeight(int height) {
        // Any height below 90, including zero or a negative one, counts as a banner.
        return height >= LEADERBOARD.height ? LEADERBOARD : BANNER;
    }

    public String getName() {
        return name;
    }

    public int getHeight() {
        return height;
    }
}
