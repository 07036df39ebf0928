/*
 * Logs a CrossPromotionAppDisplay analytics event the first time each promoted app's row becomes
 * visible on screen. The constructor schedules one check if the list is visible, and each
 * scroll-change callback repeats the check while the list is shown. visibleApps records which apps
 * have already been logged, so each distinct app is logged at most once per listener.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerApp;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.zenrolio.foundation.android.utils.localization.LocaleUtils;
import com.zenrolio.foundation.crosspromotion.ZenrolioApp;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.MiscUtils;

public class CrossPromoDrawerPlusAppListViewVisibilityListener implements
        ViewTreeObserver.OnScrollChangedListener {

    public final CrossPromoDrawerPlusAppListView listView;
    public final List<CrossPromoDrawerApp> apps;
    public final HashSet<CrossPromoDrawerApp> visibleApps = new HashSet<>();
    public final Rect visibleRect = new Rect();

    public CrossPromoDrawerPlusAppListViewVisibilityListener(
            final CrossPromoDrawerPlusAppListView listView, final List<CrossPromoDrawerApp> apps) {
        this.listView = listView;
        this.apps = apps;

        if (listView.getVisibility() == View.VISIBLE) {
            // Posted so that the check runs in a later UI-thread message rather than inside the
            // constructor.
            listView.post(this::reportVisibleApps);
        }
    }

    public final void reportVisibleApps() {
        // Stops early once every app is logged; if apps holds duplicate entries, the set stays
        // smaller than the list and this shortcut never fires.
        if (visibleApps.size() == apps.size()) {
            return;
        }

        for (int i = 0; i < apps.size(); i++) {
            final CrossPromoDrawerApp app = apps.get(i);
            if (visibleApps.contains(app)) {
                continue;
            }

            // apps[i] is matched to child i + 1, so child 0 belongs to no app and the list needs
            // at least apps.size() + 1 children; getGlobalVisibleRect returns false for a row
            // fully off screen.
            final boolean isVisible =
                    listView.getChildAt(i + 1).getGlobalVisibleRect(visibleRect);
            if (!isVisible) {
                continue;
            }

            visibleApps.add(app);

            final Context context = listView.getContext();
            final ZenrolioApp promotedApp = app.app;
            LocaleUtils.getInstance();

            // The app title is reported in US English regardless of the device locale
            final Configuration configuration =
                    new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(Locale.US);
            final String appTitle = context.createConfigurationContext(configuration)
                    .getResources().getString(promotedApp.titleResId);

            UsageLogger.Instance.logEvent(
                    new RedistAnalyticsEvent(
                            "CrossPromotionAppDisplay",
                            new Param[]
                                    {
                                            MiscUtils.createParam(
                                                    Param.Companion,
                                                    "app",
                                                    appTitle,
                                                    null)
                                    }));
        }
    }

    @Override
    public final void onScrollChanged() {
        // isShown also requires every ancestor to be visible, so scrolls while the list is hidden
        // log nothing.
        if (this.listView.isShown()) {
            this.reportVisibleApps();
        }
    }
}
