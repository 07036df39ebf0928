package com.zenrolio.foundation.android.market;

/**
 * The app stores a store intent can open, each with the package of its app, the link its app
 * opens and the web link used when its app is not installed. The app's package name is appended
 * to either link.
 */
public enum AppStore {
    /**
     * Order matters: AppStoreIntent tries the stores in this order, and the first one's webLink is
     * the fallback when no store app is installed.
     */
    GOOGLE_PLAY("com.android.vending", "market://details?id=", "https://play.google.com/store/apps/details?id=");

    public final String storePackageName;
    public final String appLink;
    public final String webLink;

    AppStore(String storePackageName, String appLink, String webLink) {
        this.storePackageName = storePackageName;
        this.appLink = appLink;
        this.webLink = webLink;
    }
}
