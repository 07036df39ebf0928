/*
 * Shows an in-house banner that promotes a subscription and starts the subscription purchase when
 * tapped. createInHouseView reads the subscribe-banner settings from InHouseConfiguration and
 * passes them to the inner view. That view inflates the subscription layout, picks small and large
 * icons by banner type, sets bold text in the configured color and loads the background drawable.
 * The background is resolved through a context whose night mode matches the requested theme, and
 * setDarkTheme repeats that step on the same view. onShow and onClick log display and click
 * events.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.TypefaceCompat;

import com.zenrolio.androidx.typeface.FontWeight;
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.advertising.banner.inhouse.InHouseView;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseSubscribeBannerConfiguration;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseSubscribeBannerType;
import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.android.utils.DebounceClickListener;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class SubscriptionBanner extends InHouseAdVariant {

    private final InHouseConfiguration inHouseConfiguration;

    public SubscriptionBanner(
            Activity activity, InHouseConfiguration inHouseConfiguration, boolean isDarkTheme) {
        this(activity, null, inHouseConfiguration, isDarkTheme);
    }

    public SubscriptionBanner(
            Activity activity, Context context,
            InHouseConfiguration inHouseConfiguration, boolean isDarkTheme) {
        super(activity, context, isDarkTheme);

        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override
    public InHouseView createInHouseView(ViewGroup root, View.OnClickListener clickListener) {
        // The settings are fetched on each call rather than stored in the variant.
        InHouseSubscribeBannerConfiguration configuration = inHouseConfiguration.getSubscriptionBannerConfiguration();
        return new SubscriptionBannerInHouseView(root, clickListener, isDarkTheme, configuration);
    }

    @Override
    public void onClick() {
        // The subscription flow is started before the click is logged.
        PurchaseBehavior.Companion.getInstance().upgradeContext.startSubscription(activity);
        UsageLogger logger = PlatformSpecific.getInstance().getUsageLogger();
        logger.logEvent(InHouseEvents.createSubscribeBannerClickEvent());
    }

    @Override
    public void onShow() {
        UsageLogger logger = PlatformSpecific.getInstance().getUsageLogger();
        logger.logEvent(InHouseEvents.createSubscribeBannerDisplayEvent());
    }

    /**
     * Non-static, so it reads the outer variant's context; it keeps the banner settings so later
     * setDarkTheme calls can reload the same background.
     */
    public class SubscriptionBannerInHouseView implements InHouseView {

        private final View rootView;
        private final InHouseSubscribeBannerConfiguration configuration;

        public SubscriptionBannerInHouseView(
                ViewGroup root, View.OnClickListener clickListener, boolean isDarkTheme,
                InHouseSubscribeBannerConfiguration configuration) {

            this.configuration = configuration;

            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot false, root only supplies layout parameters; the caller adds the
            // view from getView.
            rootView = inflater.inflate(R.layout.in_house_subscription_layout, root, false);
            // Only the root view gets a listener; the icons and text are given no listeners of
            // their own.
            rootView.setOnClickListener(new DebounceClickListener(clickListener));

            ImageView icon = rootView.findViewById(R.id.icon);
            icon.setImageResource(getIconResId(configuration.bannerType));

            ImageView iconBig = rootView.findViewById(R.id.icon_big);
            iconBig.setImageResource(getBigIconResId(configuration.bannerType));

            TextView textView = rootView.findViewById(R.id.text);
            textView.setText(configuration.textResId);
            textView.setTextColor(context.getResources().getColor(configuration.textColorResId));
            // A null family gives the default font at bold weight, applied in code rather than
            // taken from the layout.
            Typeface typeface = TypefaceCompat.create(context, null, FontWeight.BOLD.weight);
            textView.setTypeface(typeface);

            setColors(isDarkTheme);
        }

        /**
         * A type that matches none of the four cases falls through to the star icon after the
         * switch; a null type throws before any case is checked.
         */
        private int getIconResId(InHouseSubscribeBannerType type) {
            switch (type) {
                case STAR:
                    return R.drawable.ic_subscription_banner_star;
                case CROWN:
                    return R.drawable.ic_subscription_banner_crown;
                case DIAMOND:
                    return R.drawable.ic_subscription_banner_diamond;
                case SHINE:
                    return R.drawable.ic_subscription_banner_shine;
            }
            return R.drawable.ic_subscription_banner_star;
        }

        /**
         * Four types share two background images: STAR and DIAMOND use the star image, CROWN and
         * SHINE the crown image, and anything else falls back to star.
         */
        private int getBigIconResId(InHouseSubscribeBannerType type) {
            switch (type) {
                case STAR:
                    return R.drawable.subscription_banner_background_image_star;
                case CROWN:
                    return R.drawable.subscription_banner_background_image_crown;
                case DIAMOND:
                    return R.drawable.subscription_banner_background_image_star;
                case SHINE:
                    return R.drawable.subscription_banner_background_image_crown;
            }
            return R.drawable.subscription_banner_background_image_star;
        }

        /**
         * Copies the current configuration and replaces only the night-mode bits, so the
         * background resource resolves to its night or day variant whatever the system setting is.
         */
        private void setColors(boolean isDarkTheme) {

            Configuration configuration = new Configuration(
                    context.getResources().getConfiguration());
            // Example: uiMode 0x21 (normal type, night yes) with isDarkTheme false gives 0x21 &
            // ~0x30 = 0x01, then 0x01 | 0x10 = 0x11, which keeps the type bits and sets night to
            // no.
            configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (isDarkTheme
                    ? Configuration.UI_MODE_NIGHT_YES
                    : Configuration.UI_MODE_NIGHT_NO);

            // The derived context is used only for this lookup; the view keeps its original
            // context.
            Context uiModeContext = SubscriptionBanner.this.context.createConfigurationContext(configuration);

            // this.configuration is the banner settings field, not the local Configuration of the
            // same name declared above.
            Drawable background = AppCompatResources.getDrawable(uiModeContext, this.configuration.backgroundResId);
            rootView.setBackground(background);
        }

        @Override
        public View getView() {
            return rootView;
        }

        @Override
        public void setDarkTheme(boolean isDarkTheme) {
            // Rebuilds the themed context and reloads the background; the icons and text color
            // stay as set in the constructor.
            setColors(isDarkTheme);
        }
    }
}
