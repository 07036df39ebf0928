/*
 * Keeps one BannerAdMediatorCache per Context, each holding raw lists of cached and pending
 * requests. getInstance uses the shared map only on the main thread, and the map's weak keys let
 * an entry go once its Context is no longer strongly reachable.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import android.content.Context;
import android.os.Looper;

import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class BannerAdMediatorCache
{
    public static final Log log = LogFactory.createLog("BannerAdMediatorCache", LogLevel.Info);

    public static final WeakHashMap<Context, BannerAdMediatorCache> instances = new WeakHashMap<>();

    public final ArrayList cachedRequests = new ArrayList();

    public final ArrayList pendingRequests = new ArrayList();

    public static BannerAdMediatorCache getInstance(Context context)
    {
        AndroidPlatformSpecific specific = (AndroidPlatformSpecific) PlatformSpecific.getInstance();
        // The unsynchronized WeakHashMap is read and written only on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            BannerAdMediatorCache instance = instances.get(context);
            if (instance == null)
            {
                instance = new BannerAdMediatorCache();
                instances.put(context, instance);
            }
            return instance;
        }
        // Off the main thread, a debuggable build fails fast. Other builds log an error with a
        // fresh Throwable for its stack trace and return a new instance that is never stored, so
        // its lists are shared with no one.
        if (specific.isDebuggable())
        {
            throw new UnsupportedOperationException("Expected to be running on main thread!");
        }
        AdHelper.log.errorWithException("Unexpected call on non-main thread!", new Throwable());
        return new BannerAdMediatorCache();
    }
}
