/*
 * Contract for building an AdMediatorConfiguration to fit an available size and size class, and
 * for refreshing the settings behind it.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.layout.SizeN;

public interface IAdConfigurator {
  
  public AdMediatorConfiguration getAdConfiguration(SizeN availableSize, AdSizeClass sizeClass);

  void updateSettings();

}
