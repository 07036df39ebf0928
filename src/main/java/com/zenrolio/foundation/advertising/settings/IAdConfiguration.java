/*
 * Supplies ad settings: a mediator configuration chosen for a physical size and a size class, an
 * ad height, and whether ad logging is on.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.layout.SizeN;

public interface IAdConfiguration
{
    AdMediatorConfiguration getAdConfiguration(SizeN physicalSize, AdSizeClass sizeClass);

    int getAdHeight();

    boolean isAdLoggerEnabled();
}
