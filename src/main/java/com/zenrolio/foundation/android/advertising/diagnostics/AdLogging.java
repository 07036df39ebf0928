/*
 * Sends ad mediation diagnostics into a chain of ad loggers once start has run. start builds a
 * local logger (a logger on top of the usage logger, combined with a LocalFileAdLogger when the
 * config asks for one) and a remote logger behind a ThrottledAdLogger. It registers them under the
 * keys "local" and "remote" in one FilteringAdLogger and installs filter matchers for those keys
 * from the config. Until start finishes, every IAdDiagnostics callback returns without logging.
 * The class is reached through a lazily created shared instance.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.text.TextUtils;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.AdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.AggregateAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.FilterMatcher;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.FilteringAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.LocalCrashlyticsAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.RemoteAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.local.LocalFileAdLogger;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdLogging implements IAdDiagnostics {
    public static final Log log = LogFactory.createLog(AdLogging.class.getSimpleName(), LogLevel.Info);

    public static String describeAd(String providerName, String providerMetadata) {
        return providerName + (providerMetadata == null ? "" : " (" + providerMetadata + ")");
    }

    /**
     * Any other ad type returns null, which is passed on as the category; a null adType throws
     * NullPointerException from the switch.
     */
    public static Category getCategory(AdType adType) {
        switch (adType) {
            case BANNER:
                return Category.Status;
            case INTERSTITIAL:
                return Category.InterstitialStatus;
            case NATIVE:
                return Category.NativeStatus;
        }

        return null;
    }

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile AdLogging instance;

    public volatile AdLogger adLogger;
    /**
     * After start this and filteringLogger refer to the same FilteringAdLogger, and every callback
     * logs through this field.
     */
    public volatile FilteringAdLogger activeLogger;
    public volatile FilteringAdLogger filteringLogger;
    public volatile LocalFileAdLogger localFileLogger;
    public volatile RemoteAdLogger remoteLogger;
    public volatile boolean initialized;
    /**
     * start replays this many recordPendingEvent calls on the file logger; nothing in this class
     * increments it.
     */
    public volatile int pendingCount;

    @Override
    public final void beginPreparingAd(AdType adType) {
        if (!initialized) {
            return;
        }

        activeLogger.logMessage(getCategory(adType), "Preparing ad", 0);
    }

    @Override
    public final void setAdProviderStatus(AdType adType, String providerName, String providerMetadata, String message) {
        if (!initialized) {
            return;
        }

        // Status messages reuse the failure path, e.g. provider "P", metadata "m", message "ok"
        // logs "ok - P (m)".
        setAdProviderFailedStatus(adType, describeAd(providerName, providerMetadata), message);
    }

    @Override
    public final void setCurrentlyDisplayingAd(AdType adType, String providerName, String providerMetadata) {
        if (!initialized) {
            return;
        }

        activeLogger.logMessage(getCategory(adType), "Displaying ad for "
                + describeAd(providerName, providerMetadata), 0);
    }

    @Override
    public final void setAdProviderFailedStatus(AdType adType, String providerName, String error) {
        String message = error + " - " + providerName;

        if (!initialized) {
            return;
        }

        activeLogger.logMessage(getCategory(adType), message, 0);
    }

    @Override
    public final void setAdSearchStatus(AdType adType, String providerName, String status) {
        // Example: provider "P" and status "timeout" are logged as "Searching ad: P: timeout".
        String lines = (providerName != null ? providerName + ": " : "") + status;

        if (!initialized) {
            return;
        }

        activeLogger.logMessage(getCategory(adType), "Searching ad: " + lines, 0);
    }

    @Override
    public final void setAdSequencerStatus(AdType adType, String message) {
        if (!initialized) {
            return;
        }

        activeLogger.logMessage(getCategory(adType), "sequencer: " + message, 0);
    }

    public final synchronized void start(AdLoggingConfig config) {
        // A second call does nothing; a disabled config also returns early and leaves initialized
        // false, so a later enabled config can still start logging.
        if (initialized || !config.enabled) {
            return;
        }

        // Zero means unset and falls back to 300 seconds.
        int throttleSeconds = config.remoteThrottleSeconds != 0 ? config.remoteThrottleSeconds : 300;
        Context ctx = ApplicationDelegateBase.getInstance().getApplicationContext();

        // If the log file cannot be created the error is logged, the file logger stays null, and
        // setup goes on with the local logger alone.
        try {
            if (config.localFileLoggerEnabled) {
                this.localFileLogger = new LocalFileAdLogger(ctx);
            }
        } catch (IOException exc) {
            log.errorWithException("Failed to create file for storing ad logs", exc);
        }

        UsageLogger usageLogger = ApplicationDelegateBase.getUsageLogger();
        AdLogger localLogger = new LocalCrashlyticsAdLogger(usageLogger);
        if (this.localFileLogger != null) {
            // The file logger comes first in the aggregate, ahead of the usage-logger one.
            localLogger = new AggregateAdLogger(new AdLogger[]{this.localFileLogger, localLogger});
        }
        this.adLogger = localLogger;

        usageLogger = ApplicationDelegateBase.getUsageLogger();
        this.remoteLogger = new RemoteAdLogger(usageLogger);

        HashMap<String, AdLogger> filterLoggers = new HashMap<>();
        filterLoggers.put("local", this.adLogger);
        // Only the remote path is throttled; local messages are never dropped by time.
        filterLoggers.put("remote", new ThrottledAdLogger(this.remoteLogger, throttleSeconds));
        this.activeLogger = this.filteringLogger = new FilteringAdLogger(filterLoggers);

        // Matchers are installed before initialized is set, so the first logged message is already
        // filtered.
        applyFilters(config);

        // Written last: because the field is volatile, a callback that reads true also sees every
        // logger assigned above.
        initialized = true;

        // Runs only when a file logger exists; otherwise the pending count is ignored.
        if (this.pendingCount > 0) {
            for (int i = 0; i < this.pendingCount; i++) {
                if (this.localFileLogger != null) {
                    this.localFileLogger.recordPendingEvent();
                }
            }
        }
    }

    public final void applyFilters(AdLoggingConfig config) {
        List<Category> categories = new ArrayList<>();
        if (config.filters != null) {
            Set<String> enabledCategories = new HashSet<>();
            boolean allCategoriesEnabled = false;
            for (Map.Entry<String, List<AdLoggingConfig.Filter>> filters : config.filters.entrySet()) {
                if (!allCategoriesEnabled
                    && filters != null
                    && ("local".equals(filters.getKey()) || "remote".equals(filters.getKey()))) {
                    for (AdLoggingConfig.Filter filter : filters.getValue()) {
                        if (filter != null) {
                            if (StringHelper.isNullOrEmpty(filter.category)) {
                                allCategoriesEnabled = true;
                                break;
                            } else if (!filter.ignoreIfNoProvider || !StringHelper.isNullOrEmpty(filter.provider)) {
                                enabledCategories.add(filter.category);
                            }
                        }
                    }
                }
            }

            for (Category category : Category.values()) {
                if (allCategoriesEnabled || enabledCategories.contains(category.toString())) {
                    categories.add(category);
                }
            }
        }

        // Builds one matcher per registered logger from the config list with the same key. A
        // logger with no list gets no matcher, and config keys with no registered logger, such as
        // "panic", are ignored here.
        FilteringAdLogger filteringLogger = this.filteringLogger;
        HashMap<AdLogger, FilterMatcher> matchers = new HashMap<>();
        for (Map.Entry<String, AdLogger> entry : filteringLogger.loggers.entrySet()) {
            String key = entry.getKey();
            AdLogger logger = entry.getValue();
            if (!TextUtils.isEmpty(key) && logger != null) {
                List<AdLoggingConfig.Filter> loggerFilters = config.filters != null ? config.filters.get(key) : null;
                if (loggerFilters != null) {
                    matchers.put(logger, new FilterMatcher(loggerFilters, filteringLogger.matchSettings));
                }
            }
        }
        // The whole map is replaced in one assignment with an unmodifiable copy, so readers never
        // see a half-built map.
        filteringLogger.filterMatchers = Collections.unmodifiableMap(matchers);
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static AdLogging getInstance() {
        if (instance == null) {
            synchronized (AdLogging.class) {
                if (instance == null) {
                    instance = new AdLogging();
                }
            }
        }

        return instance;
    }
}
