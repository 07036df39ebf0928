/*
 * Fetches the ad settings JSON as the string value "ad_settings" from an IAdSettingsProvider.
 * Non-empty results go to the base downloader's saveJsonSettings. Stored text is parsed through
 * parseAdSettings, which uses the base class's JSON parser with an AndroidJsonFactory.
 */
package com.zenrolio.foundation.advertising.admob.settings;

import com.zenrolio.foundation.advertising.settings.AdSettings;
import com.zenrolio.foundation.advertising.settings.BaseAdSettingsDownloader;
import com.zenrolio.foundation.android.advertising.IAdSettingsProvider;
import com.zenrolio.foundation.android.advertising.SettingsCallback;
import com.zenrolio.foundation.android.json.AndroidJsonFactory;
import com.zenrolio.foundation.applicationmanagement.IApplicationSettings;
import com.zenrolio.foundation.datetime.IDateTimeFactory;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.json.JsonSerializationException;

public class GoogleTagManagerAdSettingsDownloader extends BaseAdSettingsDownloader {

    public final IAdSettingsProvider adSettingsProvider;
    public static final Log log = LogFactory.createLog("GoogleTagManagerAdSettingsDownloader");

    public GoogleTagManagerAdSettingsDownloader(IAdSettingsProvider adSettingsProvider, IApplicationSettings applicationSettings, IDateTimeFactory dateTimeFactory) {
        super(applicationSettings, dateTimeFactory, log);
        this.adSettingsProvider = adSettingsProvider;
    }

    @Override
    public void downloadLatest() {

        // The value arrives through the callback, so downloadLatest can return before anything is
        // saved. A null or empty value leaves the saved settings untouched.
        adSettingsProvider.loadStringValue("ad_settings", new SettingsCallback<String>() {
            @Override
            public void onLoaded(String jsonSettings) {
                if(!StringHelper.isNullOrEmpty(jsonSettings)) {
                    saveJsonSettings(jsonSettings);
                }
            }
        });
    }

    @Override
    public AdSettings parseAdSettings(String settings) throws JsonSerializationException {
        // A new factory is made per call; malformed text reaches the caller as
        // JsonSerializationException.
        return parseJsonAdSettings(new AndroidJsonFactory(), settings);
    }
}
