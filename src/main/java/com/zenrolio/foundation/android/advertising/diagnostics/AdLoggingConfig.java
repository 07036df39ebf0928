/*
 * Holds the ad-logging presets DEBUG, DEFAULT and PANIC; the private constructor lets only this
 * class create configs. Filter lists are keyed by logger name, and the keys "local" and "remote"
 * match the loggers AdLogging registers. Throttle 0 means AdLogging uses its 300-second default.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoggingConfig {
    public static final AdLoggingConfig DEBUG = new AdLoggingConfig();
    public static final AdLoggingConfig DEFAULT;
    public static final AdLoggingConfig PANIC;
    public boolean enabled = true;
    public boolean localFileLoggerEnabled = false;
    public Map<String, List<AdLoggingConfig.Filter>> filters = new HashMap();
    public int remoteThrottleSeconds = 0;

    private AdLoggingConfig() {
    }

    /**
     * A category plus an optional provider; ignoreIfNoProvider marks filters that should count
     * only when a provider is given.
     */
    public static class Filter {
        public final String category;
        public String provider;
        public final boolean ignoreIfNoProvider;

        public Filter(String category, boolean ignoreIfNoProvider) {
            this.category = category;
            this.ignoreIfNoProvider = ignoreIfNoProvider;
        }

        public Filter(String category, boolean ignoreIfNoProvider, String provider) {
            this(category, ignoreIfNoProvider);
            this.provider = provider;
        }
    }

    static {
        // An empty list still makes AdLogging install a local matcher, just one with no filters.
        DEBUG.filters.put("local", new ArrayList());

        DEFAULT = new AdLoggingConfig();
        DEFAULT.filters.put("local", Arrays.asList(new Filter[]{new Filter(Category.Status.toString(), true), new Filter(Category.Url.toString(), false, "AdMobBanner")}));

        DEFAULT.filters.put("panic", Arrays.asList(new Filter(null, false)));

        PANIC = new AdLoggingConfig();
        PANIC.filters.put("remote", Arrays.asList(new Filter("WebViewSetUrl", false)));

        // This put replaces the earlier "local" list, so DEFAULT ends with an empty local list
        // plus the "panic" entry.
        DEFAULT.filters.put("local", new ArrayList());
    }
}
