/*
 * Stand-in for the AppLovin MAX SDK's MaxAdViewAdListener (com.applovin.mediation.MaxAdViewAdListener), which no registry here serves:
 * the banner listener that MaxAdRunnable's calls are made to; it has no members here.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
}
