package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

/**
 * What a banner ad unit tells its listeners; a banner can also expand over the screen and collapse
 * back.
 */
public interface IBannerAdUnitListener extends IAdUnitListener {
    void onAdCollapsed();

    /**
     * adProviderName names the network whose ad expanded.
     */
    void onAdExpanded(String adProviderName);
}
