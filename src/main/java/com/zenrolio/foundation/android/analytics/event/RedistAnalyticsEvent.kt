/*
 * Pass-through subclass of AnalyticsEvent. Both constructors forward their arguments unchanged,
 * and the vararg one re-spreads its array.
 */
package com.zenrolio.foundation.android.analytics.event

public open class RedistAnalyticsEvent : AnalyticsEvent {

    public constructor(name: String, vararg params: Param<*>) : super(name, *params)

    public constructor(name: String, params: List<Param<*>> = emptyList()) : super(name, params)

}
