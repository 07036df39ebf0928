/*
 * Shows an in-house banner that offers ad removal and starts the upgrade purchase when tapped. Its
 * view is an InHouseUpgradeView built from the upgrade-banner part of the InHouseConfiguration.
 * Taps on the banner and its button go through debounced wrappers to the one click listener, and
 * onShow and onClick log the matching display and click events.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.view.InHouseUpgradeView;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.advertising.banner.inhouse.InHouseView;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.android.utils.DebounceClickListener;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class RemoveAdsBanner extends InHouseAdVariant {

    private final InHouseConfiguration inHouseConfiguration;

    public RemoveAdsBanner(Activity activity, InHouseConfiguration inHouseConfiguration, boolean isDarkTheme) {
        this(activity, null, inHouseConfiguration, isDarkTheme);
    }

    public RemoveAdsBanner(
            Activity activity, Context context,
            InHouseConfiguration inHouseConfiguration, boolean isDarkTheme) {
        super(activity, context, isDarkTheme);

        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override
    public InHouseView createInHouseView(ViewGroup root, View.OnClickListener clickListener) {
        // The theme is fixed from the variant's isDarkTheme when the view is created.
        InHouseUpgradeView view = new InHouseUpgradeView(context, inHouseConfiguration.getUpgradeBannerConfiguration(), isDarkTheme);
        view.setOnClickListener(new DebounceClickListener(clickListener));
        // The button needs its own listener because a clickable child keeps its taps from reaching
        // the parent view's listener.
        view.getButton().setOnClickListener(new DebounceClickListener(clickListener));
        return view;
    }

    @Override
    public void onClick() {
        // The upgrade flow starts before the click is logged; the upgrade context comes from the
        // PurchaseBehavior singleton.
        PurchaseBehavior.Companion.getInstance().upgradeContext.startUpgrade(activity);
        UsageLogger logger = PlatformSpecific.getInstance().getUsageLogger();
        logger.logEvent(InHouseEvents.createRemoveAdsBannerClickEvent());
    }

    @Override
    public void onShow() {
        UsageLogger logger = PlatformSpecific.getInstance().getUsageLogger();
        logger.logEvent(InHouseEvents.createRemoveAdsBannerDisplayEvent());
    }
}
