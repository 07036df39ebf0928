package com.zenrolio.foundation.android;

import android.content.pm.PackageManager;

import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.analytics.logger.WrappedListLogger;
import com.zenrolio.foundation.android.market.InAppPurchaseConfig;
import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;
import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The application base of the foundation: holds the running instance, counts the launches and
 * gives the application's settings.
 */
public abstract class ApplicationDelegateBase extends ApplicationDelegateInternal {
    /**
     * Set by the constructor, so it holds the most recently created instance. It is null until the
     * application is created.
     */
    public static ApplicationDelegateBase instance;

    public UserExperienceSettings userExperienceSettings;

    public ApplicationDelegateBase() {
        // Set at construction, so getInstance works even before onCreate.
        instance = this;
    }

    public static ApplicationDelegateBase getInstance() {
        return instance;
    }

    /**
     * Every call makes a new settings object.
     */
    public static ApplicationSettings getApplicationSettings() {
        return new AndroidApplicationSettings();
    }

    /**
     * The application's usage loggers (analytics, crash reporting). onCreate hands them to
     * UsageLogger.Instance, which passes every call to each of them; none by default.
     */
    public List<UsageLogger> createLoggers() {
        return new ArrayList<>();
    }

    /**
     * The application's purchase setup (store client, purchase storage, promotion of offers), read
     * once by PurchaseBehavior.getInstance().
     */
    public abstract InAppPurchaseConfig getInAppPurchaseConfig();

    /**
     * The installed package's version name (AdHelper compares it with an ad request's minimum
     * version); null when the package manager does not know the package.
     */
    public String getAppVersion() {
        try {
            // Flag 0 asks for the basic package info only, which is enough for versionName.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void onCreate() {
        // The platform's setup must run before the loggers and settings are created.
        super.onCreate();
        // The loggers are installed before the settings, so anything logged from here on reaches
        // them.
        UsageLogger.Instance.setListLogger(new WrappedListLogger(createLoggers()));
        // The settings must exist before the launch count is read from them.
        userExperienceSettings = new UserExperienceSettings();
        // Each start of the process is one launch.
        getApplicationSettings().putInt2(userExperienceSettings.getLaunchCount() + 1, "application.launchCount");
    }
}
