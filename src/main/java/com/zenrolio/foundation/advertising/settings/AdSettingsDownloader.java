/*
 * Fetches the latest ad settings XML as a task. It tries a stored or built-in primary URL first
 * and falls back to a fixed backup URL if the primary download or parse fails. Each request
 * carries the last successful check time, and a page with no body counts as unchanged. Accepted
 * settings of the expected version are cached in application settings with their primary URL and a
 * fresh check time. A version mismatch clears that state instead.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.applicationmanagement.IApplicationSettings;
import com.zenrolio.foundation.datetime.IDateTimeFactory;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.networkmanagement.HttpDownloadException;
import com.zenrolio.foundation.networkmanagement.IHttpDownloader;
import com.zenrolio.foundation.taskmanagement.ITaskFactory;
import com.zenrolio.foundation.taskmanagement.TaskAction;
import com.zenrolio.foundation.xml.IXmlPullParserFactory;
import com.zenrolio.foundation.xml.XmlReaderException;

public class AdSettingsDownloader extends BaseAdSettingsDownloader {

    /**
     * Application-settings key for the primary URL named by the last accepted settings, which
     * overrides AD_SETTINGS_URL.
     */
    public static final String AD_SETTINGS_PRIMARY_URL = "AdSettingsPrimaryUrl";

    public static final String AD_SETTINGS_URL = "http://apps.settings-host.example/app-support/ads/v6/settings.xml";

    public static final String BACKUP_AD_SETTINGS_URL = "http://apps2.settings-host.example/app-support/ads/v6/settings.xml";

    public static final int TIMEOUT_MILLIS = 10000;

    public static final Log log = LogFactory.createLog("AdSettingsDownloader");

    public final IHttpDownloader httpDownloader;

    public final ITaskFactory taskFactory;

    public final IXmlPullParserFactory xmlPullParserFactory;

    public AdSettingsDownloader(
	    ITaskFactory taskFactory,
	    IApplicationSettings applicationSettings,
	    IDateTimeFactory dateTimeFactory,
	    IHttpDownloader httpDownloader,
	    IXmlPullParserFactory xmlPullParserFactory) {
	super(applicationSettings, dateTimeFactory, log);
	this.httpDownloader = httpDownloader;
	this.taskFactory = taskFactory;
	this.xmlPullParserFactory = xmlPullParserFactory;
    }

    /**
     * Wraps the downloaded body and returns null on HttpDownloadException, so the caller can fall
     * back to the backup URL.
     */
    private PageResult getPageContent(String url, int timeoutMillis, long lastCheckTimeMillis) {
	try {
	    return new PageResult(httpDownloader.download(url, timeoutMillis, lastCheckTimeMillis));
	} catch (HttpDownloadException e) {
	    log.errorWithException("Failed to load doc at URL '" + url + "'", e);
	    return null;
	}
    }

    @Override
    public void downloadLatest() {
	class DownloadAdSettingsTaskFunc implements TaskAction {
	    @Override
	    public void run() {
		boolean primaryParseFailed = false;

		try {
		    // Runs first so that a stale cached version resets the check time to 0 before it is
		    // read just below.
		    getSettings();

		    AdSettings latestAdSettings = null;
		    long lastCheckTimeMillis = applicationSettings.getLong(AD_SETTINGS_CHECK_TIME, 0L);

		    String primaryUrl = applicationSettings.getString(AD_SETTINGS_PRIMARY_URL);
		    if (primaryUrl == null) {
			primaryUrl = AD_SETTINGS_URL;
		    }

		    PageResult page = getPageContent(primaryUrl, TIMEOUT_MILLIS, lastCheckTimeMillis);
		    // An unchanged primary page is kept and skips the backup. Only a changed page is
		    // parsed here.
		    if (page != null && !page.isUnchanged()) {
			try {
			    // throw exception if parsing fails
			    latestAdSettings = parseAdSettings(page.getValue());
			} catch (Exception e) {
			    // do nothing -- we'll try again with the backup url
			    primaryParseFailed = true;
			    // Dropping the page makes the backup fetch below run.
			    page = null;
			}
		    }

		    if (page == null) {
			page = getPageContent(BACKUP_AD_SETTINGS_URL, TIMEOUT_MILLIS, lastCheckTimeMillis);
		    }

		    if (page == null) {
			// failed to download primary and backup
			return;
		    }

		    if (page.isUnchanged()) {
			log.info("Ad settings have not been changed");
		    } else {
			log.info("Loading updated ad settings");

			String contents = page.getValue();

			// Set only when the primary parsed. Backup content is parsed here, and a failure here
			// ends in the outer catch.
			if (latestAdSettings == null) {
			    latestAdSettings = parseAdSettings(contents);
			}

			if (!latestAdSettings.getVersion().equals(ADS_VERSION)) {
			    log.warn("Downloaded ad settings are out-of-date.   Resetting ads info.");
			    eliminateSettings();
			} else {
			    applicationSettings.setString(AD_SETTINGS, contents);
			    // Stores the primary URL named by the new settings, which the next run downloads
			    // from first.
			    applicationSettings.setString(AD_SETTINGS_PRIMARY_URL, latestAdSettings.getPrimaryUrl());
			    applicationSettings.setLong(AD_SETTINGS_CHECK_TIME, System.currentTimeMillis());
			    adSettings = latestAdSettings;
			}
		    }
		} catch (Exception e) {
		    // Notes when the primary parse failed, because the logged exception then comes from
		    // the backup path.
		    String msg = "Failed to read latest settings." + (primaryParseFailed ? "  (failed to parse primary settings)" : "");
		    log.errorWithException(msg, e);
		}
	    }
	}

	// Hands the work to taskFactory as a task named DownloadLatestAdSettings.
	taskFactory.startTask(new DownloadAdSettingsTaskFunc(), null, "DownloadLatestAdSettings");
    }

    @Override
    public void eliminateSettings() {
	super.eliminateSettings();
	// Also clears the stored primary URL; the download falls back to AD_SETTINGS_URL when that
	// value is null.
	applicationSettings.setString(AD_SETTINGS_PRIMARY_URL, (String) null);
    }

    @Override
    public AdSettings parseAdSettings(String contents) throws XmlReaderException {
	return AdSettingsParser.parseAdSettings(xmlPullParserFactory.createParser(contents).getRootElement());
    }

    public class PageResult {
	public final String value;

	public PageResult(String value) {
	    this.value = value;
	}

	public String getValue() {
	    return value;
	}

	/**
	 * A null body is read as "not changed since the last check"; the downloader was given that
	 * check time.
	 */
	public boolean isUnchanged() {
	    return value == null;
	}
    }

}
