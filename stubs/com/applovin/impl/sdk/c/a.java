/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.sdk.c.a), which no registry here serves: an SDK event.
 */
package com.applovin.impl.sdk.c;

public class a {
}
