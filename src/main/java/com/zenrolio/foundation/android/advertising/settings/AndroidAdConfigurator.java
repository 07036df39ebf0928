/*
 * Adds Android device details to the shared ad configurator, and passes the configuration,
 * downloader and application info straight through to the base.
 */
package com.zenrolio.foundation.android.advertising.settings;

import android.os.Build;

import com.zenrolio.foundation.advertising.BaseAdConfigurator;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.advertising.settings.IAdSettingsDownloader;
import com.zenrolio.foundation.android.platformmanagement.AndroidDevice;
import com.zenrolio.foundation.applicationmanagement.internal.IRawApplicationInfo;

public class AndroidAdConfigurator extends BaseAdConfigurator 
{
	public AndroidAdConfigurator(IAdConfiguration configuration, IAdSettingsDownloader downloader, IRawApplicationInfo applicationInfo)
	{
		super(configuration, downloader, applicationInfo);
	}

	@Override
	public String getDeviceModel()
	{
		// Returns the model string from the system build info, as the device reports it.
		return Build.MODEL;
	}

	@Override
	public String getDeviceType()
	{
		// Amazon devices report "kindle", and all other devices report "android".
		return AndroidDevice.isAmazon() ? "kindle" : "android";
	}
}
