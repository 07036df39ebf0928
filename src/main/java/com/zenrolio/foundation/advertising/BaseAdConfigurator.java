/*
 * Builds the ad mediator configuration for one ad space by taking the local configuration and,
 * unless it insists on explicit settings, overlaying segment settings picked from the downloaded
 * ad settings. The segment is matched on weighted criteria drawn from the ad size class, the
 * default locale, the store, the app id, and the device type and model, which subclasses supply.
 * Any failure while fetching or matching remote settings falls back to the local configuration.
 * updateSettings only asks the downloader to fetch the latest settings and does not alter a
 * configuration already returned.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.settings.AdSegmentSettings;
import com.zenrolio.foundation.advertising.settings.AdSettings;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.advertising.settings.IAdConfigurator;
import com.zenrolio.foundation.advertising.settings.IAdSettingsDownloader;
import com.zenrolio.foundation.advertising.settings.SegmentCriterion;
import com.zenrolio.foundation.applicationmanagement.internal.IRawApplicationInfo;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseAdConfigurator implements IAdConfigurator
{
	public final static Log log;
	public final IAdConfiguration adConfiguration;
	public final IAdSettingsDownloader adSettingsDownloader;
	public final IRawApplicationInfo rawApplicationInfo;

	static
	{
		log = LogFactory.createLog("BaseAdConfigurator");
	}

	public BaseAdConfigurator(IAdConfiguration adConfiguration, IAdSettingsDownloader adSettingsDownloader, final IRawApplicationInfo rawApplicationInfo)
	{
		this.adConfiguration = adConfiguration;
		this.adSettingsDownloader = adSettingsDownloader;
		this.rawApplicationInfo = rawApplicationInfo;
	}

	@Override
	public AdMediatorConfiguration getAdConfiguration(final SizeN adSpaceSize, final AdSizeClass adSizeClass)
	{
		final AdMediatorConfiguration adConfiguration = this.adConfiguration.getAdConfiguration(adSpaceSize, adSizeClass);

		// An empty configuration is only warned about; the method still goes on to try remote
		// settings and may return it unchanged.
		if (adConfiguration.isEmpty())
		{
			log.warnWithArgs("No ad configurations found suitable for the space %s", adSpaceSize);
		}

		// Explicit settings short-circuit the remote lookup entirely, so the downloader is not
		// consulted.
		if (adConfiguration.useExplicitSettings())
		{
			return adConfiguration;
		}

		// Any exception from the downloader, segment matching or criteria building is logged here
		// and the local configuration is returned instead. This includes a null store, which would
		// throw in toLowerCase.
		try
		{
			final AdSettings adSettings = this.adSettingsDownloader.getSettings();
			// Null means no downloaded settings are available yet, so the local configuration
			// stands.
			if (adSettings == null)
			{
				return adConfiguration;
			}

			final Map<String, SegmentCriterion> adSegment = createSegmentCriteria(adSizeClass);

			final AdSegmentSettings adSegmentSettings = adSettings.findForSegment(adSegment);

			// With no matching segment, control falls through to the final return of the
			// unmodified local configuration.
			if (adSegmentSettings != null)
			{
				return adConfiguration.applySettings(adSegmentSettings);
			}
		}
		catch (final Exception ex)
		{
			log.errorWithException("Failed to get latest ad configuration", ex);
		}

		return adConfiguration;
	}

	/**
	 * Each criterion pairs a value with a weight. adsize carries 5000, store 1000, appid 500,
	 * language 100 and country 50, and the two device entries carry 1 each. The locale values come
	 * from the JVM default at call time, so a locale change affects the next call.
	 */
	private Map<String, SegmentCriterion> createSegmentCriteria(final AdSizeClass adSizeClass)
	{
		final Locale currentLocale = Locale.getDefault();

		final Map<String, SegmentCriterion> criteria = new HashMap<String, SegmentCriterion>();

		criteria.put("adsize", new SegmentCriterion(adSizeClass.getName(), 5000));
		criteria.put("language", new SegmentCriterion(currentLocale.getLanguage(), 100));
		criteria.put("country", new SegmentCriterion(currentLocale.getCountry(), 50));
		criteria.put("store", new SegmentCriterion(rawApplicationInfo.getStore().toLowerCase(), 1000));
		criteria.put("appid", new SegmentCriterion(rawApplicationInfo.getAppId(), 500));
		criteria.put("devicetype", new SegmentCriterion(getDeviceType(), 1));
		criteria.put("devicemodel", new SegmentCriterion(getDeviceModel(), 1));
		return criteria;
	}

	/**
	 * Supplied by the platform subclass and used as the devicemodel criterion value.
	 */
	public abstract String getDeviceModel();

	/**
	 * Supplied by the platform subclass and used as the devicetype criterion value.
	 */
	public abstract String getDeviceType();

	@Override
	public void updateSettings()
	{
		adSettingsDownloader.tryDownloadLatest();
	}
}
