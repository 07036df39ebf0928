/*
 * Helpers that build AdsAnalyticsEvent objects from a ParamsBuilder block, and log events without
 * parameters through UsageLogger.Instance.
 */
@file:JvmName("LoggingUtils")

package com.zenrolio.foundation.android.analytics

import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent
import com.zenrolio.foundation.android.analytics.logger.UsageLogger

/**
 * Runs the block on a fresh builder. toTypedArray copies its params, so the event never shares the
 * builder's list.
 */
internal inline fun createEvent(name: String, builder: ParamsBuilder.() -> Unit): AdsAnalyticsEvent {
    val paramsBuilder = ParamsBuilder()
    paramsBuilder.builder()
    return AdsAnalyticsEvent(name, *paramsBuilder.params.toTypedArray())
}

internal fun createEmptyEvent(name: String): AdsAnalyticsEvent {
    return createEvent(name) {}
}

internal fun logEvent(name: String) {
    val paramsBuilder = ParamsBuilder()
    // Nothing is added to the fresh builder, so the logged event always has an empty params list.
    UsageLogger.Instance.logEvent(AnalyticsEvent(name, paramsBuilder.params))
}
