/*
 * Cross-promotion banner for another in-house app. It builds the banner view from the promoted
 * app's resources, records the promotion in settings when shown, and opens the app's Google Play
 * listing when clicked. Showing and clicking each log a usage event with the localized app name
 * and whether that app is already installed. createView only builds and wires the view; settings
 * changes and logging happen only in onShow and onClick.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.inhouse.InHouseApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.utils.FitTextHelper;
import com.zenrolio.foundation.android.utils.IntentActivityUtils;
import com.zenrolio.foundation.android.utils.PackageUtils;
import com.zenrolio.foundation.android.utils.ViewUtils;
import com.zenrolio.foundation.android.utils.localization.LocaleUtils;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class InHouseAdPromotionVariant extends InHouseAdVariant {

    public InHouseAdPromotionVariant(Context context, InHouseApp appToPromote, InHouseSettings inHouseSettings) {
        super(context, appToPromote, inHouseSettings);
    }

    /**
     * Fits the text size to the view first and then limits the text to one line; createView
     * schedules this after layout.
     */
    public static void fitSingleLine(TextView textView) {
        applyFitSingleLine(textView);
    }

    private static void applyFitSingleLine(TextView textView) {
        FitTextHelper.fitText(textView);
        textView.setSingleLine();
    }

    @Override
    public View createView(ViewGroup container, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.in_house_banner_layout, container, false);

        ImageView backgroundImageView = view.findViewById(R.id.in_house_background);
        // The background is a solid color drawable from the promoted app's color resource, set as
        // the image content of an ImageView rather than as a view background.
        ColorDrawable backgroundDrawable = new ColorDrawable(context.getResources().getColor(appToPromote.promotionBanner.backgroundColorResId));
        backgroundImageView.setImageDrawable(backgroundDrawable);

        ImageView imageView = view.findViewById(R.id.in_house_left_image);
        imageView.setImageResource(appToPromote.promotionBanner.leftImageResId);

        TextView textView = view.findViewById(R.id.in_house_app_name);
        textView.setText(appToPromote.crossPromotionApp.appNameResId);
        textView.setTextColor(context.getResources().getColor(appToPromote.promotionBanner.textColorResId));
        if (appToPromote.promotionBanner.shadowEnabled) {
            // The radius is 4dp converted to pixels, for example 8px at density 2.0; zero offsets
            // center the black shadow on the text.
            float shadowRadius = 4 * context.getResources().getDisplayMetrics().density;
            textView.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
        }

        TextView adTextView = view.findViewById(R.id.in_house_install_view);
        adTextView.setTextColor(context.getResources().getColor(appToPromote.promotionBanner.installColorId));

        //we should fit text size after text setup
        ViewUtils.runWhenLaidOut(container, () -> fitSingleLine(textView));

        // One listener handles clicks on the whole banner.
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onShow() {
        // Records this app as promoted and clears the upgrade-banner flag, the reverse of the
        // upgrade variant's onShow.
        inHouseSettings.setAppWasPromoted(appToPromote.crossPromotionApp);
        inHouseSettings.setUpgradeBannerWasShown(false);

        // The name and the installed state are read at show time, so the event reflects the
        // current locale and install status.
        var appName = LocaleUtils.getInstance().getLocalizedString(context, appToPromote.crossPromotionApp.appNameResId);
        var installed = PackageUtils.isInstalled(context, appToPromote.crossPromotionApp.packageName);
        var showEvent = InHouseEvents.createDisplayEvent(appName, installed);
        PlatformSpecific.getInstance().getUsageLogger().logEvent(showEvent);
    }

    @Override
    public void onClick() {
        String googleStoreLink = PackageUtils.getGoogleStoreLink(context);
        Intent intent = new GooglePlayStoreIntent(context, appToPromote.crossPromotionApp.packageName, googleStoreLink, "InHouseAds");
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentActivityUtils.startActivity(context, intent);

        // The click event is logged after the store launch, with the same name and installed
        // lookups as onShow.
        var appName = LocaleUtils.getInstance().getLocalizedString(context, appToPromote.crossPromotionApp.appNameResId);
        var installed = PackageUtils.isInstalled(context, appToPromote.crossPromotionApp.packageName);
        var clickEvent = InHouseEvents.createClickEvent(appName, installed);
        PlatformSpecific.getInstance().getUsageLogger().logEvent(clickEvent);
    }
}
