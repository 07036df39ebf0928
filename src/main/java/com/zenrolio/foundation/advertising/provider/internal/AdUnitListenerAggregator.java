/*
 * Fans each ad callback out to a list of listeners, so several can sit where only one is expected.
 * The static add builds these combinations: callers pass the concrete aggregator subclass, the
 * listener they hold and the one to add, and they keep the returned value in place of the old one.
 * Listeners are called in the order they were added.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class AdUnitListenerAggregator<TListener extends IAdUnitListener>  implements IAdUnitListener
{
    /**
     * This list is filled only through the private add, so its order is the order of the add
     * calls.
     */
    private List<TListener> adUnitListeners = new ArrayList<TListener>();

    public static <TListener extends IAdUnitListener> TListener add(
            Class<? extends AdUnitListenerAggregator<TListener>> aggregatorClass,
            TListener existingListener,
            TListener newListener)
    {
        // When there is nothing to combine yet, the new listener is returned unwrapped, so a
        // single listener needs no aggregator.
        if (existingListener == null)
        {
            return newListener;
        }

        // Reuse an existing aggregator, or wrap the existing listener in a new one
        AdUnitListenerAggregator<TListener> aggregator = null;
        // An existing aggregator is extended in place. Adding A, then B, then C therefore gives
        // one aggregator holding [A, B, C] rather than nested aggregators.
        if (aggregatorClass.isInstance(existingListener))
        {
            aggregator = (AdUnitListenerAggregator<TListener>) existingListener;
        }
        else
        {
            try
            {
                // This needs an accessible no-argument constructor in the aggregator subclass.
                aggregator = aggregatorClass.newInstance();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }

            aggregator.add(existingListener);
        }

        aggregator.add(newListener);
        // The cast is unchecked, and callers use the result as TListener, so the subclass must
        // also implement that listener type.
        return (TListener) aggregator;
    }

    public Iterable<TListener> getAdUnitListeners()
    {
        return adUnitListeners;
    }

    @Override
    public void onAdClicked()
    {
        // A listener that throws stops the loop, and later listeners miss that callback.
        for (TListener adUnitListener : adUnitListeners)
        {
            adUnitListener.onAdClicked();
        }
    }

    @Override
    public void onAdFailure(String reason)
    {
        for (TListener adUnitListener : adUnitListeners)
        {
            adUnitListener.onAdFailure(reason);
        }
    }

    @Override
    public void onLeaveApplication()
    {
        for (TListener adUnitListener : adUnitListeners)
        {
            adUnitListener.onLeaveApplication();
        }
    }

    @Override
    public void onReceivedAd()
    {
        for (TListener adUnitListener : adUnitListeners)
        {
            adUnitListener.onReceivedAd();
        }
    }

    @Override
    public void onUpdateMediatedProviderStatus(
            Class<? extends AdUnitConfiguration> adConfigurationClass,
            String requestedMediatedProviderKey,
            AdStatus status)
    {
        for (TListener adUnitListener : adUnitListeners)
        {
            adUnitListener.onUpdateMediatedProviderStatus(adConfigurationClass, requestedMediatedProviderKey, status);
        }
    }

    private void add(TListener adUnitListener)
    {
        adUnitListeners.add(adUnitListener);
    }
}
