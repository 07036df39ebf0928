package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * Makes the banner ad unit of one kind of AdUnitConfiguration; AdUnitConfiguration.registerProvider
 * ties each configuration class to its factory class.
 */
public interface IAdUnitFactory<TConfiguration extends AdUnitConfiguration> {
    /**
     * Receives a configuration of the class that is registered to this factory.
     */
    IAdUnit create(TConfiguration configuration);
}
