package com.syrodex.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's log. One process-wide level decides what is written: 0 nothing, 1 errors, 2 warnings,
 * 3 info, 4 debug, 5 verbose; a higher level writes everything below it too. formatLog takes the
 * same numbers for the level of its entry.
 */
public final class RFMLog {

    public static final int NONE = 0;
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int VERBOSE = 5;

    /**
     * Until the level is changed, only errors are written.
     */
    public static volatile int logLevel = ERROR;

    private RFMLog() {
    }

    public static void setRFMLogLevel(int level) {
        // No range check. Above 5 acts as verbose, 0 or below as nothing.
        logLevel = level;
    }

    public static int getRFMLogLevel() {
        return logLevel;
    }

    public static boolean canLogErr() {
        return logLevel >= ERROR;
    }

    public static boolean canLogInfo() {
        return logLevel >= INFO;
    }

    public static boolean canLogDebug() {
        return logLevel >= DEBUG;
    }

    public static boolean canLogVerbose() {
        return logLevel >= VERBOSE;
    }

    public static void e(String tag, String type, CharSequence message) {
        if (canLogErr()) {
            Log.e(tag, line(type, message));
        }
    }

    public static void i(String tag, String type, CharSequence message) {
        if (canLogInfo()) {
            Log.i(tag, line(type, message));
        }
    }

    public static void d(String tag, String type, CharSequence message) {
        if (canLogDebug()) {
            Log.d(tag, line(type, message));
        }
    }

    public static void v(String tag, String type, CharSequence message) {
        if (canLogVerbose()) {
            Log.v(tag, line(type, message));
        }
    }

    /**
     * Builds a map from alternating keys and values, e.g. ("type", "network error", "desc", "...").
     */
    public static Map<String, String> mapFormat(String... keysAndValues) {
        Map<String, String> map = new HashMap<String, String>();
        // With an odd count the last key is dropped. A repeated key keeps its later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Writes the map as "type: {key=value, ...}" at the given level, if that level is enabled.
     */
    public static void formatLog(String tag, String type, Map<String, String> details, int level) {
        // An entry at level 0 or below is never written. One above the current level is skipped.
        if (level > logLevel || level <= NONE) {
            return;
        }
        // A null map prints as "null". Otherwise e.g. "net: {type=network error}".
        String message = line(type, String.valueOf(details));
        switch (level) {
            case ERROR: Log.e(tag, message); break;
            case WARN: Log.w(tag, message); break;
            case INFO: Log.i(tag, message); break;
            case DEBUG: Log.d(tag, message); break;
            // Any level above DEBUG is written as verbose.
            default: Log.v(tag, message); break;
        }
    }

    private static String line(String type, CharSequence message) {
        return type + ": " + message;
    }
}
