/*
 * Serves ad settings values from a Google Tag Manager remote config container. Loading starts in
 * the constructor. Requests made before a successful load are queued as ConfigItems and answered
 * in arrival order once the listener supplies the values provider; later requests are answered at
 * once. String requests get the raw value, and other types get a typed conversion.
 */
package com.zenrolio.foundation.advertising.settings;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.IAdSettingsProvider;
import com.zenrolio.foundation.android.advertising.SettingsCallback;
import com.zenrolio.foundation.android.market.IAndroidMarketVariant;
import com.zenrolio.foundation.android.remoteconfig.ConfigValuesProvider;
import com.zenrolio.foundation.android.remoteconfig.RemoteConfig;
import com.zenrolio.foundation.android.remoteconfig.tagmanager.GoogleTagManagerRemoteConfig;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class GoogleTagManagerAdSettingsProvider implements IAdSettingsProvider {

    /**
     * A pending request: the key, the wanted type and the callback that receives the value.
     */
    public static class ConfigItem {
        public String key;
        public Class type;
        public SettingsCallback callback;

        public ConfigItem(String key, Class type, SettingsCallback callback) {
            this.key = key;
            this.type = type;
            this.callback = callback;
        }

        public void deliverResult(ConfigValuesProvider configValuesProvider) {
            try {
                if (type == String.class) {
                    callback.onLoaded(configValuesProvider.getRawValue(key));
                } else {
                    callback.onLoaded(configValuesProvider.getValue(key, type));
                }
            } catch (Exception e) {
                log.errorWithException(String.format("Failed to parse GTM config value for key %s", key), e);
            }
        }
    }

    public static final String DEFAULT_AD_SETTINGS_CONTAINER_NAME = "GTM-XXXXXXX";

    public static final int DEFAULT_AD_SETTINGS_CONTAINER_RES_ID = R.raw.ads_gtm_t8rhmz_v46;

    public static final Log log = LogFactory.createLog("GoogleTagManagerAdSettingsProvider");

    public final String containerId;

    public final Context context;

    public final IAndroidMarketVariant androidMarketVariant;

    /**
     * Requests waiting for the first successful load; processQueue empties it.
     */
    public Queue<ConfigItem> configItems = new LinkedList<ConfigItem>();

    public final int defaultContainerResId;

    public ConfigValuesProvider configValuesProvider;

    /**
     * Set only by the load listener; it decides whether loadValue queues a request or answers it
     * directly.
     */
    public boolean loaded;

    public GoogleTagManagerAdSettingsProvider(Context context, IAndroidMarketVariant androidMarketVariant) {
        this(context, DEFAULT_AD_SETTINGS_CONTAINER_NAME, DEFAULT_AD_SETTINGS_CONTAINER_RES_ID, androidMarketVariant);
    }

    public GoogleTagManagerAdSettingsProvider(Context context, String containerId, int defaultContainerResId,
            IAndroidMarketVariant androidMarketVariant) {
        this.context = context;
        this.containerId = containerId;
        this.defaultContainerResId = defaultContainerResId;
        this.androidMarketVariant = androidMarketVariant;
        // Loading begins during construction, before any request can be queued.
        initialize();
    }

    private void initialize() {
        GoogleTagManagerRemoteConfig config = new GoogleTagManagerRemoteConfig(context, androidMarketVariant,
                containerId, defaultContainerResId);
        config.load(new RemoteConfig.OnConfigLoadListener() {
            @Override
            public void onLoadSuccessful(ConfigValuesProvider configValuesProvider) {
                GoogleTagManagerAdSettingsProvider.this.configValuesProvider = configValuesProvider;
                GoogleTagManagerAdSettingsProvider.this.loaded = true;
                // Answers the requests queued before the load completed.
                processQueue();
            }
        });
    }

    private void processQueue() {
        Iterator<ConfigItem> iterator = configItems.iterator();
        while (iterator.hasNext()) {
            ConfigItem item = iterator.next();
            item.deliverResult(configValuesProvider);
            // Each item is removed after delivery, which leaves the queue empty.
            iterator.remove();
        }
    }

    @Override
    public void loadStringValue(String key, SettingsCallback<String> callback) {
        loadValue(key, String.class, callback);
    }

    @Override
    public <T> void loadValue(String key, Class<T> type, SettingsCallback<T> callback) {
        ConfigItem item = new ConfigItem(key, type, callback);
        // Until the first successful load, requests are only queued; the listener registered in
        // initialize is the only thing that drains them.
        if (!this.loaded) {
            configItems.add(item);
        } else {
            item.deliverResult(configValuesProvider);
        }
    }
}
