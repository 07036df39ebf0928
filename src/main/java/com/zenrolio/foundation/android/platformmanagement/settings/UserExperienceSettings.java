package com.zenrolio.foundation.android.platformmanagement.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.MiscUtils;

public class UserExperienceSettings implements IUserExperienceSettings {
    public UserExperienceSettings() {
        this(ApplicationDelegateBase.getApplicationSettings(), new DefaultKeyProvider());
    }

    /**
     * Step order matters. The version block writes application.prev_version before the
     * firstInstalledVersion block reads it.
     */
    public UserExperienceSettings(ApplicationSettings settings, KeyProvider keyProvider) {
        this.settings = settings;
        this.keyProvider = keyProvider;
        // Zero counts as unset. The first launch time is written once and never changed
        // afterwards.
        if (settings.getLong2("application.firstLaunchTime", 0) == 0) {
            settings.putLong2("application.firstLaunchTime", System.currentTimeMillis());
        }

        final String currentVersion = getCurrentVersion();
        String version = settings.getStringOrDefault("application.version", null);
        // A stored version of null means no version was recorded yet, so this branch also runs on
        // a fresh install.
        if (!currentVersion.equals(version)) {
            String previousVersion = version;

            settings.putString2("application.version", currentVersion);
            settings.putString2("application.prev_version", previousVersion);
            settings.putLong2("application.upgradeDate", new Date().getTime());

            // The VersionUpdate event is logged only when a real earlier version existed. A fresh
            // install logs nothing.
            if (previousVersion != null && !previousVersion.isEmpty()) {
                Param[] params = new Param[] {
                    MiscUtils.createParam(Param.Companion, "type", currentVersion, null),
                    new Param<>(
                        "context",
                        new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date())
                    )
                };

                RedistAnalyticsEvent event = new RedistAnalyticsEvent("VersionUpdate", params);
                UsageLogger.Instance.logEvent(event);
            }
        }

        // Set only once. On a fresh install prev_version is null, so the current version is
        // stored. On an upgrade, the prior version that was just recorded is used.
        if (!settings.contains("application.firstInstalledVersion")) {
            String prevVersion = settings.getStringOrDefault("application.prev_version", null);
            if (prevVersion != null) {
                settings.putString2("application.firstInstalledVersion", prevVersion);
            } else {
                settings.putString2("application.firstInstalledVersion", getCurrentVersion());
            }
        }
    }

    private String getCurrentVersion() {
        PackageInfo packageInfo;
        try {
            Context context = ApplicationDelegateBase.getInstance();
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = new PackageInfo();
        }

        return packageInfo.versionName;
    }

    /**
     * Returns 0 when no count has been stored.
     */
    public final int getLaunchCount() {
        return settings.getInt2(0, "application.launchCount");
    }

    public final ApplicationSettings settings;

    public final IUserExperienceSettings.KeyProvider keyProvider;

    public static class DefaultKeyProvider implements IUserExperienceSettings.KeyProvider {
        public DefaultKeyProvider() {}
    }
}
