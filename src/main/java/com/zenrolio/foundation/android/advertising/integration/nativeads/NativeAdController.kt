/*
 * Extends AdController for NativeAdUnit, handing only the execution context and log to the base
 * constructor. When no log is passed, one named NativeAdController is created.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads

import com.zenrolio.foundation.advertising.IExecutionContext
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.android.advertising.integration.AdController
import com.zenrolio.foundation.android.advertising.provider.AdExecutionContext
import com.zenrolio.foundation.diagnostics.Log
import com.zenrolio.foundation.diagnostics.LogFactory

/**
 * Ad controller for [NativeAdUnit]s.
 */
class NativeAdController(
    /**
     * The native ad configuration.
     */
    configuration: NativeAdConfiguration,

    /**
     * [IExecutionContext] passed to the [AdController].
     */
    context: IExecutionContext,

    /**
     * Controller status.
     */
    isEnabled: Boolean,

    /**
     * Ad controller log.
     */
    log: Log = LogFactory.createLog("NativeAdController")
) : AdController<NativeAdUnit>(context, log) {

    init {
        // Runs after the base AdController constructor has finished, wrapping the incoming
        // IExecutionContext in a new AdExecutionContext.
        AdExecutionContext(context)
    }
}
