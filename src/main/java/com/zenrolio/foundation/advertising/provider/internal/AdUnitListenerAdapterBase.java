/*
 * Holds one listener of the given type and forwards ad lifecycle callbacks to it, skipping each
 * call while none is set. Several listeners are supported because addListener folds the new one
 * into the current one through the subclass's aggregateListeners, so the field may hold a combined
 * listener. setListener and removeListener replace or drop that whole combination at once.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

public abstract class AdUnitListenerAdapterBase<TListener extends IAdUnitListener>
{
    private TListener listener;

    public AdUnitListenerAdapterBase()
    {
    }

    /**
     * The current listener is null on the first call, so aggregateListeners must accept a null
     * first argument.
     */
    public void addListener(TListener listener)
    {
        setListener(aggregateListeners(getListener(), listener));
    }

    public TListener getListener()
    {
        return this.listener;
    }

    public void onAdClicked()
    {
        // Reading the field once into a local makes the null check and the call use the same
        // reference.
        TListener listener = this.listener;
        if (listener != null)
        {
            listener.onAdClicked();
        }
    }

    public void onAdFailure(String reason)
    {
        TListener listener = this.listener;
        if (listener != null)
        {
            listener.onAdFailure(reason);
        }
    }

    public void onLeaveApplication()
    {
        TListener listener = this.listener;
        if (listener != null)
        {
            listener.onLeaveApplication();
        }
    }

    public void onReceivedAd()
    {
        TListener listener = this.listener;
        if (listener != null)
        {
            listener.onReceivedAd();
        }
    }

    public void onUpdateMediatedProviderStatus(
            Class<? extends AdUnitConfiguration> adConfigurationClass,
            String requestedMediatedProviderKey,
            AdStatus status)
    {
        TListener listener = this.listener;
        if (listener != null)
        {
            listener.onUpdateMediatedProviderStatus(adConfigurationClass, requestedMediatedProviderKey, status);
        }
    }

    /**
     * Drops every listener added so far, since all of them sit behind the single field.
     */
    public void removeListener()
    {
        this.listener = null;
    }

    public void setListener(TListener listener)
    {
        this.listener = listener;
    }

    public void setMediatedProviderStatus(Class<? extends AdUnitConfiguration> adConfigurationClass,
                                          String requestedMediatedProviderKey,
                                          AdStatus status)
    {
        onUpdateMediatedProviderStatus(adConfigurationClass, requestedMediatedProviderKey, status);
    }

    /**
     * Reports a failure to the listeners the same way a real one is reported, through onAdFailure.
     */
    public void simulateAdFailure(String reason)
    {
        onAdFailure(reason);
    }

    public abstract TListener aggregateListeners(TListener l1, TListener l2);
}
