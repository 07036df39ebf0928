/*
 * Decides whether an activity-starting intent may go ahead. An intent passes if detection is
 * disabled, if it carries a true allow_start_activity extra, if the last user interaction falls
 * inside the grace window, or if any whitelist filter accepts it. A blocked intent is logged with
 * a stack trace, and on debuggable builds an IntentRunnable is also posted to the main thread.
 * Timing state is static and is only read here, while the filter list belongs to the shared
 * instance from getInstance.
 */
package com.zenrolio.foundation.android;

import tasks.IntentRunnable;

import whitelist.DefaultWhitelistFilter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

import java.util.ArrayList;
import java.util.Iterator;

public class UnwantedStartActivityDetector {
    public static final Log log = LogFactory.createLog("UnwantedStartActivityDetector", LogLevel.Info);
    /**
     * Elapsed-realtime milliseconds; 0 means no interaction was recorded, and the blocked-intent
     * log message reports that case.
     */
    public static long lastUserInteractionTime = 0;
    public static UnwantedStartActivityDetector instance = null;
    /**
     * Defaults to 0, so until it is set the time check always fails and only the flags and filters
     * can allow an intent.
     */
    public static long startActivityGraceMillis;
    public boolean disabled;
    public final ArrayList<IIntentWhitelistFilter> whitelistFilters;

    public UnwantedStartActivityDetector() {
        ArrayList<IIntentWhitelistFilter> arrayList = new ArrayList<>();
        this.whitelistFilters = arrayList;
        arrayList.add(new DefaultWhitelistFilter(8));
        arrayList.add(new DefaultWhitelistFilter(9));
    }

    /**
     * Created on first call and returned for every later call.
     */
    public static UnwantedStartActivityDetector getInstance() {
        if (instance == null) {
            instance = new UnwantedStartActivityDetector();
        }
        return instance;
    }

    public final boolean isIntentAllowed(Intent intent) {
        boolean allowed;
        if (this.disabled || intent.getBooleanExtra("allow_start_activity", false)) {
            return true;
        }
        // Strict comparison: with an interaction at 10000 ms and a grace of 2000 ms, a check at
        // 11500 passes but one at 12000 goes on to the filters.
        if (lastUserInteractionTime + startActivityGraceMillis > SystemClock.elapsedRealtime()) {
            allowed = true;
        } else {
            allowed = false;
        }
        if (allowed) {
            return true;
        }
        Iterator<IIntentWhitelistFilter> it = this.whitelistFilters.iterator();
        // Stops at the first filter that returns true; a filter that throws counts as not
        // allowing, and the remaining filters are still tried.
        while (!allowed && it.hasNext()) {
            IIntentWhitelistFilter filter = it.next();
            try {
                allowed = filter.shouldAllow(intent);
            } catch (Exception e) {
                log.errorWithException("Failed checking whitelist filter for intent: " + intent, e);
            }
        }
        if (!allowed) {
            // Example: interaction at 5000 ms and a check at 8200 ms gives "3200ms since last user
            // interaction".
            String interactionInfo = lastUserInteractionTime == 0 ? "no user interaction" : SystemClock.elapsedRealtime() - lastUserInteractionTime + "ms since last user interaction";
            String intentText = intent.toString();
            log.errorWithStackTrace(StringHelper.formatInvariant("Starting intent blocked (%s).\nIntent: %s", interactionInfo, intentText));
            // Requires the platform singleton to be an AndroidPlatformSpecific, or the cast throws
            // ClassCastException.
            if (((AndroidPlatformSpecific) PlatformSpecific.getInstance()).isDebuggable()) {
                // Posting to the main looper runs the runnable on the UI thread whatever thread
                // called this method.
                new Handler(Looper.getMainLooper()).post(new IntentRunnable(intent, 26));
            }
        }
        return allowed;
    }

    public final void addWhitelistFilter(IIntentWhitelistFilter filter) {
        this.whitelistFilters.add(filter);
    }

    /**
     * Stops at the first blocked intent; an empty array returns true.
     */
    public final boolean shouldAllowAll(Intent[] intents) {
        for (Intent intent : intents) {
            if (!isIntentAllowed(intent)) {
                return false;
            }
        }
        return true;
    }
}
