/*
 * Ad event type. The vararg constructor wraps its array with asList and delegates to the list
 * constructor.
 */
package com.zenrolio.foundation.android.analytics.event

open class AdsAnalyticsEvent : RedistAnalyticsEvent {

    constructor(name: String, vararg params: Param<*>) : this(name, params.asList())

    constructor(name: String, params: List<Param<*>> = emptyList()) : super(name, params)

}
