/*
 * An ad unit that does nothing: lifecycle calls are empty, it has no view, and its queries return
 * fixed empty or false values. Its one active behaviour is that requestAd reports a received ad at
 * once, so the listener path for a request still completes without any real ad.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.layout.IView;

public class NullAdUnit extends BannerAdUnitListenerAdapterBase implements IAdUnit
{
    public NullAdUnit()
    {
    }

    @Override
    public void abortAdRequest()
    {
    }

    @Override
    public void destroy()
    {
    }

    @Override
    public int getDisplayTimeSeconds()
    {
        return 0;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType()
    {
        return null;
    }

    @Override
    public String getSearchModifier()
    {
        return null;
    }

    @Override
    public int getTimeSinceLastHeartbeatMilliseconds()
    {
        // Returns -1, a value no real elapsed time can take, because no heartbeat is ever
        // produced.
        return -1;
    }

    @Override
    public IView getView()
    {
        return null;
    }

    @Override
    public void hideAd(boolean smooth)
    {
    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void requestAd()
    {
        // Success is signalled synchronously through the inherited listener callback, even though
        // getView still returns null afterwards.
        onReceivedAd();
    }

    @Override
    public boolean shouldFailNonPersonalizedAds()
    {
        return true;
    }

    @Override
    public void showAd()
    {
    }

    @Override
    public boolean showDuringStartup()
    {
        return false;
    }
}
