/*
 * An event name plus its parameters, with equality, hashing and text all built from both. Two
 * events are equal when their names match and their parameters are equal in the same order.
 */
package com.zenrolio.foundation.analytics;

import java.util.Arrays;

public class AnalyticsEvent
{
    public final String eventName;
    public final Param<?>[] params;

    public AnalyticsEvent(String eventName, Param<?>... params)
    {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof AnalyticsEvent))
        {
            return false;
        }

        AnalyticsEvent event = (AnalyticsEvent)o;
        // Arrays.equals compares parameters element by element in order, so the same parameters in
        // a different order make a different event.
        return eventName.equals(event.eventName) && Arrays.equals(params, event.params);
    }

    @Override
    public final int hashCode()
    {
        return 31 * eventName.hashCode() + Arrays.hashCode(params);
    }

    @Override
    public final String toString()
    {
        // With no parameters the text is just "Event: name". With two parameters it reads like
        // "Event: name [p1, p2]", each part taken from the parameter's toString.
        String paramsString = params.length > 0 ? " " + String.valueOf(Arrays.asList(params)) : "";
        return "Event: " + eventName + paramsString;
    }
}
