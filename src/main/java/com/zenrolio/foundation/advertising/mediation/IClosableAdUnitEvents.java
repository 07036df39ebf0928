/*
 * Exposes one closed event that listeners can subscribe to.
 */
package com.zenrolio.foundation.advertising.mediation;

import system.DotNetEvent;
import system.EventArgs;

public interface IClosableAdUnitEvents {
    DotNetEvent<EventArgs> getClosed();
}
