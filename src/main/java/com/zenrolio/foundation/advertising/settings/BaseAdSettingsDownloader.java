/*
 * Shared cache and throttle logic for ad settings downloaders; subclasses supply the parse and the
 * actual download. getSettings parses the settings string cached in application settings on demand
 * and keeps it only when its version equals ADS_VERSION. tryDownloadLatest allows at most one
 * download per hour across all instances. saveJsonSettings accepts a caller-supplied settings
 * string, with the same version check and cache keys.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.applicationmanagement.IApplicationSettings;
import com.zenrolio.foundation.datetime.IDateTime;
import com.zenrolio.foundation.datetime.IDateTimeFactory;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.json.IJsonFactory;
import com.zenrolio.foundation.json.JsonSerializationException;
import com.zenrolio.foundation.xml.XmlReaderException;

public abstract class BaseAdSettingsDownloader implements IAdSettingsDownloader {

    public static final String ADS_VERSION = "6";

    public static final String AD_SETTINGS = "AdSettings";

    public static final String AD_SETTINGS_CHECK_TIME = "AdSettingsCheckTime";

    /**
     * Static, so the hourly throttle is shared by every downloader instance in the process.
     */
    public static IDateTime lastDownloadTime = null;

    public AdSettings adSettings;

    public final IDateTimeFactory dateTimeFactory;

    public final IApplicationSettings applicationSettings;

    public Log log;

    public BaseAdSettingsDownloader(IApplicationSettings applicationSettings, IDateTimeFactory dateTimeFactory, Log log) {
	this.applicationSettings = applicationSettings;
	this.dateTimeFactory = dateTimeFactory;
	this.log = log;
    }

    abstract public void downloadLatest();

    /**
     * Zeroing the check time makes the next download pass 0 as its last check time.
     */
    public void eliminateSettings() {
	applicationSettings.setLong(AD_SETTINGS_CHECK_TIME, 0L);
    }

    /**
     * Returns the in-memory settings and loads them from the cache when absent. The result stays
     * null while nothing valid is cached, and each later call retries the cache until one is
     * found.
     */
    @Override
    public final AdSettings getSettings() {
	if (adSettings == null) {
	    AdSettings fromPrefs = loadCachedSettings();
	    if (fromPrefs != null) {
		if (fromPrefs.getVersion().equals(ADS_VERSION)) {
		    adSettings = fromPrefs;
		} else {
		    eliminateSettings();
		}
	    }
	}

	return adSettings;
    }

    /**
     * Any parse failure is logged and the check time is reset, so the next download is not
     * conditioned on the bad copy.
     */
    public AdSettings loadCachedSettings() {
	try {
	    String adSettings = applicationSettings.getString(AD_SETTINGS);
	    if (adSettings == null) {
		log.debug("Ad Settings in Preferences is null");
		return null;
	    }
	    log.debugWithArgs("Ad Settings in Preferences: %s", adSettings);
	    AdSettings settings = parseAdSettings(adSettings);
	    return settings;
	} catch (Exception e) {
	    log.errorWithException("Error loading cached settings.", e);
	    eliminateSettings();
	    return null;
	}
    }

    public AdSettings parseJsonAdSettings(IJsonFactory jsonFactory, String adSettings) throws JsonSerializationException {
	// A string that does not start with '{' after trimming is treated as legacy XML and yields
	// null.
	if (!adSettings.trim().startsWith("{")) {
	    // old style XML settings -- ignore them
	    log.debug("Ignoring old style XML settings.");
	    return null;
	} else {
	    return AdSettingsParser.parseAdSettings(jsonFactory.parse(adSettings));
	}
    }

    abstract public AdSettings parseAdSettings(String adSettings) throws JsonSerializationException, XmlReaderException;

    /**
     * A parse failure returns early and leaves the cache untouched, and a version mismatch resets
     * the check time. Otherwise the string, a fresh check time and the parsed settings are all
     * stored.
     */
    public void saveJsonSettings(String settingsData) {
	try {
	    getSettings();
	    AdSettings latestSettings;

	    try {
		latestSettings = parseAdSettings(settingsData);
	    } catch (Exception e) {
		log.errorWithException("Error parsing ad settings", e);
		return;
	    }

	    if (!latestSettings.getVersion().equals(ADS_VERSION)) {
		log.warn("Downloaded ad settings are out-of-date.   Resetting ads info.");
		eliminateSettings();
	    } else {
		applicationSettings.setString(AD_SETTINGS, settingsData);
		applicationSettings.setLong(AD_SETTINGS_CHECK_TIME, System.currentTimeMillis());
		adSettings = latestSettings;
	    }
	} catch (Exception e) {
	    log.errorWithException("Failed to read latest settings.", e);
	}
    }

    /**
     * Downloads when now minus 3,600,000 ms is later than the last download. Example: after a
     * download at 10:00, a call at 10:30 compares 09:30 and skips, while a call at 11:01 compares
     * 10:01 and downloads.
     */
    @Override
    public final void tryDownloadLatest() {
	// download at most once an hour
	if (lastDownloadTime == null || dateTimeFactory.now().plus(-3600000).compareTo(lastDownloadTime) > 0) {
	    // The time is recorded before the download, so a failed attempt still blocks retries for
	    // an hour.
	    lastDownloadTime = dateTimeFactory.now();
	    downloadLatest();
	}
    }
}
