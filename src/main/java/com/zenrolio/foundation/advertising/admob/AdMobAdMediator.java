/*
 * Keeps a static registry from generated mediation keys to weakly held mediated-ad-helper
 * factories. An adapter that only knows a request's keywords can use it to find the helper behind
 * that request. Keys come from createMediationKey and factories are added by
 * registerMediatedAdHelperFactory. Lookups walk a list of candidate keys and stop at the first
 * registered one. Because the factories are held weakly, one can be collected with its owner, and
 * cleared entries are pruned on the next registration.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import outline.StringConcat;

public final class AdMobAdMediator
{
    /**
     * Post-incremented on every key request, so successive calls pass 0, 1, 2, ... with the "_m"
     * suffix and no two keys built in one process collide.
     */
    private static int mediationKeyIndex;
    private static HashMap<String, WeakReference<IMediatedAdHelperFactory>> mediationAdHelperFactoryMap;

    static
    {
        mediationAdHelperFactoryMap = new HashMap<>();
    }

    public static String createMediationKey()
    {
        return StringConcat.concat(mediationKeyIndex++, "_m");
    }

    /**
     * Returns null when no key matches or the matched factory was collected; otherwise a new
     * helper from that factory on each call.
     */
    public static IMediatedAdHelper getMediatedAdHelper(
            Iterable<String> mediationKeyList,
            Class<? extends AdUnitConfiguration> mediatedAdType,
            String label)
    {
        IMediatedAdHelperFactory factory = getMediatedAdHelperFactory(mediationKeyList);
        if (factory != null)
        {
            return factory.create(mediatedAdType, label);
        }

        return null;
    }

    public static IMediatedAdHelperFactory getMediatedAdHelperFactory(Iterable<String> mediationKeyList)
    {
        if (mediationKeyList == null)
            return null;

        // Keys are tried in iteration order and the first one present in the map ends the search.
        // If its reference has been cleared, the result is null even when a later key would match.
        for (String mediationKey : mediationKeyList)
        {
            WeakReference<IMediatedAdHelperFactory> reference = mediationAdHelperFactoryMap.get(mediationKey);
            if (reference != null)
                return reference.get();
        }

        return null;
    }

    /**
     * True only when the size is both auto-height and full-width; either property alone is not
     * enough.
     */
    public static boolean isSmartBannerSize(AdSize adSize)
    {
        return adSize.isAutoHeight() && adSize.isFullWidth();
    }

    public static void registerMediatedAdHelperFactory(String mediationKey, IMediatedAdHelperFactory factory)
    {
        // Drop factories that have already been garbage collected
        Iterator<Map.Entry<String, WeakReference<IMediatedAdHelperFactory>>> iterator = mediationAdHelperFactoryMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            if (iterator.next().getValue().get() == null)
            {
                iterator.remove();
            }
        }

        // A put under an existing key replaces the earlier factory. Pruning runs first, so an
        // entry cleared by collection is dropped here rather than at lookup.
        mediationAdHelperFactoryMap.put(mediationKey, new WeakReference<>(factory));
    }
}
