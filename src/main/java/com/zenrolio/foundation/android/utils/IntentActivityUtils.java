package com.zenrolio.foundation.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts activities for intents that may have no handler on the device (store pages, e-mail,
 * other apps): a missing handler or a null intent is logged instead of crashing the caller.
 */
public final class IntentActivityUtils {

    private static final String TAG = "IntentActivityUtils";

    private IntentActivityUtils() {
    }

    /**
     * Returns whether the activity was started. From a context that is not an activity the intent
     * gets FLAG_ACTIVITY_NEW_TASK, which such a start requires.
     */
    public static boolean startActivity(Context context, Intent intent) {
        if (intent == null) {
            Log.w(TAG, "No intent to start");
            return false;
        }
        if (!(context instanceof Activity)) {
            // addFlags changes the caller's intent object, so an intent reused later still carries
            // NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No activity handles " + intent, e);
            return false;
        }
    }
}
