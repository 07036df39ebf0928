/*
 * Holds a single closed event, created with the object and returned by every getter call.
 */
package com.zenrolio.foundation.advertising.mediation;

import system.DotNetEvent;
import system.EventArgs;

public class ClosableAdUnitEvents implements IClosableAdUnitEvents {
    private final DotNetEvent<EventArgs> closedEvent = new DotNetEvent<>();

    @Override
    public DotNetEvent<EventArgs> getClosed() {
        return closedEvent;
    }
}
