/*
 * Stand-in for Google Analytics for Firebase measurement internals (play-services-measurement):
 * the measurement component whose zzaV() gives its logger, with one channel per level (zzb() debug,
 * zze() error), each writing through android.util.Log.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzic {
    private static final String TAG = "FA";

    private final Logger logger = new Logger();

    public Logger zzaV() {
        return logger;
    }

    /** The component's logger. */
    public static final class Logger {
        private final Channel debug = new Channel(Log.DEBUG);
        private final Channel error = new Channel(Log.ERROR);

        /** The debug-level channel. */
        public Channel zzb() {
            return debug;
        }

        /** The error-level channel. */
        public Channel zze() {
            return error;
        }
    }

    /** One log level of the logger. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, TAG, String.valueOf(message));
        }
    }
}
