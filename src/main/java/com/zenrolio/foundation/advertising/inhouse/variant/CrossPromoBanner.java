/*
 * Shows an in-house banner that advertises another app and opens that app's Play Store listing
 * when tapped. The outer variant supplies the view through createInHouseView and handles onShow
 * and onClick by logging display and click events. The inner view inflates the banner layout and
 * fills its icon, title and description from the CrossPromoBannerApp. Taps on the banner body and
 * on its install button both reach the single click listener it was given. Theme colors are
 * applied when the view is built and again on each setDarkTheme call.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.advertising.banner.inhouse.InHouseView;
import com.zenrolio.foundation.android.market.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.notifications.LocalEventDispatcher;
import com.zenrolio.foundation.android.utils.DebounceClickListener;
import com.zenrolio.foundation.android.utils.IntentActivityUtils;
import com.zenrolio.foundation.android.utils.PackageUtils;
import com.zenrolio.foundation.android.utils.localization.LocaleUtils;
import com.zenrolio.foundation.crosspromotion.ZenrolioApp;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

public class CrossPromoBanner extends InHouseAdVariant{
    /**
     * Campaign label handed to the Play Store intent builder on every click from this banner.
     */
    private static final String CAMPAIGN_NAME = "CrossPromoBanner";

    /**
     * Supplies the promoted package name, the icon, title and description resources, and the name
     * resource used in analytics.
     */
    private final CrossPromoBannerApp appToPromote;

    /**
     * Convenience form that passes null for the separate context argument.
     */
    public CrossPromoBanner(Activity activity, CrossPromoBannerApp appToPromote, boolean isDarkTheme) {
        this(activity, null, appToPromote, isDarkTheme);
    }

    public CrossPromoBanner(
            Activity activity, Context context,
            CrossPromoBannerApp appToPromote, boolean isDarkTheme) {
        super(activity, context, isDarkTheme);

        this.appToPromote = appToPromote;
    }

    @Override
    public InHouseView createInHouseView(ViewGroup root, View.OnClickListener clickListener) {
        // The inner view is non-static, so it reads context and appToPromote from this variant;
        // the theme comes from the variant's isDarkTheme at creation time.
        return new CrossPromoBannerInHouseView(root, clickListener, isDarkTheme);
    }

    @Override
    public void onClick() {
        // Broadcasts GoToAppStore locally before the app leaves for the store.
        LocalEventDispatcher.Event event = LocalEventDispatcher.Event.GoToAppStore;
        LocalEventDispatcher.dispatch(event);
        String packageName = PackageUtils.getPackageName(activity);
        // The target is the promoted app's package; this app's own package and CAMPAIGN_NAME are
        // passed along with it.
        Intent astPlayStoreIntent = GooglePlayStoreIntent.Companion.createIntent(activity, appToPromote.zenrolioApp.packageName, packageName, CAMPAIGN_NAME);

        // NEW_TASK opens the store in its own task instead of on top of this activity's back
        // stack.
        astPlayStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentActivityUtils.startActivity(activity, astPlayStoreIntent);

        UsageLogger logger = PlatformSpecific.getInstance().getUsageLogger();
        ZenrolioApp zenrolioApp = appToPromote.zenrolioApp;
        // The app name is logged with the US locale
        LocaleUtils.getInstance();
        // A copy is changed so the activity's own configuration keeps its locale; the copy only
        // builds a temporary context for resolving one string.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        // Resolving nameResId through the US-locale context yields the same English name whatever
        // the device language, so each app's clicks are logged under one name.
        String name = activity.createConfigurationContext(configuration).getResources().getString(zenrolioApp.nameResId);
        logger.logEvent(InHouseEvents.createPromoBannerClickEvent(name));
    }

    @Override
    public void onShow() {
        UsageLogger logger = PlatformSpecific.getInstance().getUsageLogger();
        ZenrolioApp zenrolioApp = appToPromote.zenrolioApp;
        // The app name is logged with the US locale
        LocaleUtils.getInstance();
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        String name = activity.createConfigurationContext(configuration).getResources().getString(zenrolioApp.nameResId);
        // Uses the same US-locale name as the click event, so display and click events for one app
        // carry the same name string.
        logger.logEvent(InHouseEvents.createPromoBannerDisplayEvent(name));
    }

    /**
     * Non-static, so it reads the outer variant's context and appToPromote; it keeps the views
     * that setColors recolors.
     */
    public class CrossPromoBannerInHouseView implements InHouseView {
        private final MaterialButton installButton;

        private final View rootView;
        private final TextView title;
        private final TextView description;

        public CrossPromoBannerInHouseView(ViewGroup root, View.OnClickListener clickListener, boolean isDarkTheme) {

            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot false, root only supplies layout parameters; the caller adds the
            // view returned by getView.
            rootView = inflater.inflate(R.layout.in_house_banner_layout, root, false);
            rootView.setOnClickListener(new DebounceClickListener(clickListener));

            ImageView icon = rootView.findViewById(R.id.in_house_icon);
            icon.setImageResource(appToPromote.iconResId);

            title = rootView.findViewById(R.id.in_house_title);
            title.setText(appToPromote.titleResId);

            description = rootView.findViewById(R.id.in_house_description);
            description.setText(appToPromote.descriptionResId);

            installButton = rootView.findViewById(R.id.in_house_install_button);
            // The button gets its own debounced listener because a clickable child handles its own
            // taps instead of passing them to the parent, so both paths end in the same
            // clickListener.
            installButton.setOnClickListener(new DebounceClickListener(clickListener));

            // Runs last because it needs rootView, installButton, title and description already
            // assigned.
            setColors(isDarkTheme);
        }

        /**
         * Picks one of two fixed color sets; the button is tinted rather than given a new
         * background.
         */
        private void setColors(boolean isDarkTheme) {
            if(isDarkTheme) {
                rootView.setBackgroundResource(R.color.in_house_banner_background_dark);

                installButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.in_house_banner_button_bg_dark)));
                installButton.setTextColor(context.getResources().getColor(R.color.in_house_banner_button_text_dark));

                title.setTextColor(context.getResources().getColor(R.color.redist_text_primary_dark));
                description.setTextColor(context.getResources().getColor(R.color.redist_text_secondary_dark));
            } else {
                rootView.setBackgroundResource(R.color.in_house_banner_background);

                installButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.in_house_banner_button_bg)));
                installButton.setTextColor(context.getResources().getColor(R.color.in_house_banner_button_text));

                title.setTextColor(context.getResources().getColor(R.color.redist_text_primary_light));
                description.setTextColor(context.getResources().getColor(R.color.redist_text_secondary_light));
            }
        }

        @Override
        public View getView() {
            return rootView;
        }

        @Override
        public void setDarkTheme(boolean isDarkTheme) {
            // Reapplies colors to the existing views without inflating again.
            setColors(isDarkTheme);
        }
    }
}
