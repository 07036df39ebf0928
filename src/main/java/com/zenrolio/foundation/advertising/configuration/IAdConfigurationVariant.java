/*
 * Chooses a mediator configuration for a given space and size class.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

public interface IAdConfigurationVariant {
   AdMediatorConfiguration getAdConfiguration(SizeN space, AdSizeClass sizeClass);
}
