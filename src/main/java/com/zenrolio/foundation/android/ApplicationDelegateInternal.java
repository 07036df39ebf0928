/*
 * Gives the app one Application base that forwards configuration-change and low-memory callbacks
 * to each entry in componentCallbacks, in list order, after the framework's own handling. It also
 * logs low-memory and terminate events. The static log is rebuilt on every construction and named
 * after the runtime subclass, so the most recently constructed instance decides its tag.
 */
package com.zenrolio.foundation.android;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

import java.util.Iterator;
import java.util.LinkedList;

abstract class ApplicationDelegateInternal extends Application {
    /**
     * Static but assigned in the constructor, so it stays null until the first instance exists.
     */
    public static Log log;
    /**
     * Listeners are invoked in insertion order and are walked with an iterator, so a callback must
     * not add or remove entries while a dispatch is running.
     */
    public final LinkedList<ComponentCallbacks> componentCallbacks;

    public ApplicationDelegateInternal() {
        this.componentCallbacks = new LinkedList<>();
        log = LogFactory.createLog(getClass().getSimpleName(), LogLevel.Info);
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
        // The superclass runs first, so the framework's handling finishes before any registered
        // listener sees the new configuration.
        super.onConfigurationChanged(newConfig);
        Iterator<ComponentCallbacks> it = this.componentCallbacks.iterator();
        while (it.hasNext()) {
            it.next().onConfigurationChanged(newConfig);
        }
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public void onLowMemory() {
        // hashCode tells apart log lines from different Application instances.
        log.warnWithArgs("OnLowMemory %d", hashCode());
        super.onLowMemory();
        Iterator<ComponentCallbacks> it = this.componentCallbacks.iterator();
        while (it.hasNext()) {
            it.next().onLowMemory();
        }
    }

    @Override // android.app.Application
    public void onTerminate() {
        log.infoWithArgs("OnTerminate %d", hashCode());
        super.onTerminate();
    }
}
