/*
 * Upgrade banner built from the upgrade banner resources of the app in appToPromote. It inflates a
 * themed layout, then sets the background, text colors and a square-cornered upgrade button fill
 * from those resources; the banner and the button share one click listener. Showing marks the
 * upgrade banner as shown and clears all promoted-app flags. Clicking calls the configuration's
 * upgrade hook and logs an upgrade click event.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.zenrolio.foundation.advertising.inhouse.InHouseApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class InHouseAdUpgradeVariant extends InHouseAdVariant {
    private final InHouseConfiguration inHouseConfiguration;

    public InHouseAdUpgradeVariant(Context context, InHouseApp appToPromote, InHouseSettings inHouseSettings, InHouseConfiguration inHouseConfiguration) {
        super(context, appToPromote, inHouseSettings);
        // Supplies the inflation theme in createView and the upgrade callback in onClick.
        this.inHouseConfiguration = inHouseConfiguration;
    }

    private Context getContext() {
        // Fails with a NullPointerException when inHouseConfiguration is null, although onClick
        // allows null; InHouseUpgradeBannerStyle applies when no theme is configured.
        int theme = inHouseConfiguration.getUpgradeBannerTheme();
        return new ContextThemeWrapper(context, theme != 0 ? theme : R.style.InHouseUpgradeBannerStyle);
    }

    @Override
    public View createView(ViewGroup container, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.in_house_upgrade_layout, container, false);
        // The whole view and the upgrade button both forward to this same listener.
        view.setOnClickListener(clickListener);
        ImageView imageView = view.findViewById(R.id.in_house_app_icon);
        imageView.setImageResource(appToPromote.upgradeBanner.iconResId);
        TextView appUpgradeText = view.findViewById(R.id.in_house_app_upgrade_text);
        TextView buttonUpgrade = view.findViewById(R.id.in_house_upgrade_button);
        buttonUpgrade.setOnClickListener(clickListener);

        inHouseConfiguration.getUpgradeBannerTheme();

        // Replaces any background the themed layout set on the root view.
        view.setBackgroundResource(appToPromote.upgradeBanner.backgroundColorResId);
        // Colors are resolved through the plain context field, not through the themed wrapper used
        // for inflation.
        appUpgradeText.setTextColor(context.getResources().getColor(appToPromote.upgradeBanner.textColorResId));
        buttonUpgrade.setTextColor(context.getResources().getColor(appToPromote.upgradeBanner.upgradeTextColorResId));

        // A corner size of 0 gives a rectangle; this drawable with its fill color then replaces
        // the button's background.
        MaterialShapeDrawable drawableUpgradeButton = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
            .setAllCornerSizes(0)
            .build());
        drawableUpgradeButton.setFillColor(ColorStateList.valueOf(context.getResources()
            .getColor(appToPromote.upgradeBanner.upgradeBackgroundColorResId)));

        buttonUpgrade.setBackground(drawableUpgradeButton);

        return view;
    }

    @Override
    public void onShow() {
        // The opposite of the promotion variant's onShow, which records a promoted app and clears
        // this flag.
        inHouseSettings.setUpgradeBannerWasShown(true);
        inHouseSettings.clearAllAppWasPromoted();

        var event = InHouseEvents.createUpgradeDisplayEvent();
        PlatformSpecific.getInstance().getUsageLogger().logEvent(event);
    }

    @Override
    public void onClick() {
        // A missing configuration only skips the callback; the click event is still logged.
        if (inHouseConfiguration != null) {
            inHouseConfiguration.onUpgradeClick();
        }

        var event = InHouseEvents.createUpgradeClickEvent();
        PlatformSpecific.getInstance().getUsageLogger().logEvent(event);
    }
}
