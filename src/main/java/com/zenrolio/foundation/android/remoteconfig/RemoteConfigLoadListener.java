/*
 * Used by RemoteConfig.load so that a load started on the main thread reports back there, even
 * though loadConfig runs on a background task. The handler and the wrapped listener are fixed at
 * construction.
 */
package com.zenrolio.foundation.android.remoteconfig;

import android.os.Handler;

// Forwards the loaded config to the wrapped listener on the handler's thread.
public class RemoteConfigLoadListener extends RemoteConfig.OnConfigLoadListener {
    public final Handler handler;
    public final RemoteConfig.OnConfigLoadListener listener;

    public RemoteConfigLoadListener(Handler handler, RemoteConfig.OnConfigLoadListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccessful(final ConfigValuesProvider configValuesProvider) {
        Handler handler = this.handler;
        final RemoteConfig.OnConfigLoadListener onConfigLoadListener = this.listener;
        // post only queues the callback, so this method returns before the wrapped listener
        // receives the provider.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                onConfigLoadListener.onLoadSuccessful(configValuesProvider);
            }
        });
    }
}
