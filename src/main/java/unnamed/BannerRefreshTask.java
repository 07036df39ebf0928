/*
 * Runnable that drives a refreshing banner view. Depending on its variant, it either restarts the
 * banner's load and reports the request, or tells the banner that network connectivity has
 * returned.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.banner.BaseRefreshingBannerAdView;

public final class BannerRefreshTask implements Runnable {
    public final int variant;
    public final BaseRefreshingBannerAdView bannerView;

    public BannerRefreshTask(BaseRefreshingBannerAdView baseRefreshingBannerAdView, int i) {
        this.variant = i;
        this.bannerView = baseRefreshingBannerAdView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        BaseRefreshingBannerAdView baseRefreshingBannerAdView = this.bannerView;
        // Only variant 0 performs the refresh. internalStart runs before notifyAdRequested, so the
        // request is reported after the load has begun.
        switch (i) {
            case 0:
                // A refresh: the banner loads again and reports the request.
                baseRefreshingBannerAdView.internalStart();
                baseRefreshingBannerAdView.notifyAdRequested();
                return;
            // Any variant other than 0 leaves the banner to react to the restored connection.
            default:
                baseRefreshingBannerAdView.onConnectionBecomeAvailable();
                return;
        }
    }
}
