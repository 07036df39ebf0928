package com.zenrolio.foundation.android.remoteconfig.tagmanager;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.market.IAndroidMarketVariant;
import com.zenrolio.foundation.android.remoteconfig.JsonConfigValuesProvider;
import com.zenrolio.foundation.android.remoteconfig.RemoteConfig;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Remote config of one Tag Manager container. No Tag Manager service is part of this build, so the
 * values always come from the container's defaults bundled as a raw resource (a JSON object of
 * key to value); the load is reported as local.
 */
public class GoogleTagManagerRemoteConfig extends RemoteConfig {

    public static final Log log = LogFactory.createLog("GoogleTagManagerRemoteConfig");

    public final Context context;
    public final IAndroidMarketVariant androidMarketVariant;
    public final String containerId;
    public final int defaultContainerResId;

    public GoogleTagManagerRemoteConfig(Context context, String containerId, int defaultContainerResId) {
        this(context, null, containerId, defaultContainerResId);
    }

    public GoogleTagManagerRemoteConfig(Context context, IAndroidMarketVariant androidMarketVariant, String containerId,
                                        int defaultContainerResId) {
        // The application context is kept so this config holds no activity; the given context
        // serves only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.androidMarketVariant = androidMarketVariant;
        this.containerId = containerId;
        this.defaultContainerResId = defaultContainerResId;
    }

    @Override
    public void loadConfig(OnConfigLoadListener onConfigLoadListener) {
        // Runs synchronously: the listener is called before loadConfig returns, on the calling
        // thread.
        JsonObject values = readDefaults();
        log.info("Loaded default container " + containerId + " (" + values.size() + " values)");
        UsageLogger.Instance.logEvent(createLoadedEvent(containerId, true));
        onConfigLoadListener.onLoadSuccessful(new ContainerValues(values));
    }

    /**
     * An unreadable or malformed defaults file gives an empty container rather than no config.
     */
    public JsonObject readDefaults() {
        try (InputStream stream = context.getResources().openRawResource(defaultContainerResId);
             Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(reader);
            // A top-level array or primitive is not accepted as a container and takes the warning
            // below.
            if (root != null && root.isJsonObject()) {
                return root.getAsJsonObject();
            }
            log.warn("Default container " + containerId + " is not a JSON object");
        } catch (Exception e) {
            log.errorWithException("Failed to read default container " + containerId, e);
        }
        // Every key of an empty container reads as null.
        return new JsonObject();
    }

    /**
     * The container's values: a string value is handed out as it is, any other value as its JSON
     * text, which JsonConfigValuesProvider.getValue parses into the asked type.
     */
    public static class ContainerValues extends JsonConfigValuesProvider {
        public final JsonObject values;

        public ContainerValues(JsonObject values) {
            this.values = values;
        }

        @Override
        public String getRawValue(String key) {
            JsonElement value = values.get(key);
            // A missing key and an explicit JSON null both read as null.
            if (value == null || value.isJsonNull()) {
                return null;
            }
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                // The string comes back unquoted: "abc" gives abc, while toString below would give
                // "abc" with quotes.
                return value.getAsString();
            }
            // For example 5 gives "5", true gives "true" and {"a":1} gives {"a":1}.
            return value.toString();
        }
    }
}
