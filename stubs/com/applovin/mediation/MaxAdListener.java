/*
 * Stand-in for the AppLovin MAX SDK's MaxAdListener (com.applovin.mediation.MaxAdListener), which no registry here serves:
 * the listener that AdCallbackRunnable's calls are made to; it has no members here.
 */
package com.applovin.mediation;

public interface MaxAdListener {
}
