/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.sdk.c.b), which no registry here serves: the listener of SDK events.
 */
package com.applovin.impl.sdk.c;

public interface b {

    void a(com.applovin.impl.sdk.c.a event);
}
