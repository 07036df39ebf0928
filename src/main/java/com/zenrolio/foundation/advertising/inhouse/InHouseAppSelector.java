package com.zenrolio.foundation.advertising.inhouse;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.android.utils.PackageUtils;
import com.zenrolio.foundation.android.utils.localization.LocaleUtils;

import java.util.ArrayList;
import java.util.Random;

public class InHouseAppSelector {
    private static boolean isInstalled(Context context, InHouseApp inHouseApp) {
        // An installed app is never promoted.
        return PackageUtils.c(context, inHouseApp.crossPromotionApp.packageName);
    }

    private static boolean isLocalized(Context context, InHouseApp inHouseApp) {
        int titleResId = inHouseApp.crossPromotionApp.titleResId;
        // A non-English locale counts as localized only when the title differs from the default resource
        return LocaleUtils.b().a.toString().startsWith("en") || !LocaleUtils.a(context, titleResId).equals(context.getResources().getString(titleResId));
    }

    /**
     * Candidates are apps that are not excluded, not this app, not installed, localized, and not
     * yet promoted. One candidate is picked uniformly at random.
     */
    public static InHouseApp selectAppToPromote(Context context, InHouseConfiguration inHouseConfiguration, InHouseSettings inHouseSettings) {
        String packageName = PackageUtils.b(context).packageName;
        ArrayList arrayList = new ArrayList();
        for (InHouseApp inHouseApp : InHouseApp.values()) {
            if (!InHouseAdProvider.isAppExcluded(inHouseApp) && !inHouseApp.crossPromotionApp.packageName.equals(packageName) && !isInstalled(context, inHouseApp) && isLocalized(context, inHouseApp) && !inHouseSettings.getAppWasPromoted(inHouseApp.crossPromotionApp)) {
                arrayList.add(inHouseApp);
            }
        }
        if (!arrayList.isEmpty()) {
            return (InHouseApp) arrayList.get(new Random().nextInt(arrayList.size()));
        }
        // All candidates are used up. If there is no upgrade banner, or it was already shown, both
        // flags are reset so the next call starts a new round, and no app is promoted now.
        if (inHouseConfiguration.getUpgradeBannerConfiguration() == null || inHouseSettings.getUpgradeBannerWasShown()) {
            inHouseSettings.clearAllAppWasPromoted();
            inHouseSettings.setUpgradeBannerWasShown(false);
            return null;
        }
        // Returns the constant for the running package, which the filter above always skips. The
        // settings stay unchanged in this case.
        InHouseApp inHouseAppFromAppId = InHouseApp.fromAppId(PackageUtils.b(context).packageName);
        if (inHouseAppFromAppId != null) {
            return inHouseAppFromAppId;
        }
        // The running package has no constant. Only the promoted flags are reset here, and the
        // upgrade-banner flag keeps its value.
        inHouseSettings.clearAllAppWasPromoted();
        return null;
    }
}
