/*
 * Loads remote configuration through a subclass's loadConfig and can build an analytics event that
 * reports the load. load decides where that work runs based on the calling thread.
 */
package com.zenrolio.foundation.android.remoteconfig;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;

public abstract class RemoteConfig {

    public static abstract class OnConfigLoadListener {
        public abstract void onLoadSuccessful(ConfigValuesProvider configValuesProvider);

        /**
         * Defaults to false; a listener overrides this to ask for later updates as well.
         */
        public boolean wantUpdates() {
            return false;
        }
    }

    public AnalyticsEvent createLoadedEvent(String str, boolean z) {
        // Records the container id and whether the config came from a local source, as the Local
        // parameter.
        return new AnalyticsEvent("RemoteConfig", new Param[]{new Param<>("Status", "Loaded"), new Param<>("Container id", str), new Param<>("Local", Boolean.valueOf(z))});
    }

    public abstract void loadConfig(OnConfigLoadListener onConfigLoadListener);

    @SuppressLint({"StaticFieldLeak"})
    public void load(final OnConfigLoadListener onConfigLoadListener) {
        // On the main thread, the load is moved to a background task so it cannot block the UI.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            // Created on the main thread, so it is bound to the main looper and results posted
            // through it arrive there.
            final Handler handler = new Handler();
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voidArr) {
                    RemoteConfig.this.loadConfig(new RemoteConfigLoadListener(handler, onConfigLoadListener));
                    return null;
                }
            }.execute(new Void[0]);
        } else {
            // Off the main thread, loadConfig runs on the caller's thread and the listener is not
            // wrapped, so it is called on whatever thread loadConfig uses.
            loadConfig(onConfigLoadListener);
        }
    }
}
