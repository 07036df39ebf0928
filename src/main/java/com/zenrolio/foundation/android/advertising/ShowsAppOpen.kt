/*
 * Marker interface: the manager only shows app-open ads over activities that implement it.
 */
package com.zenrolio.foundation.android.advertising

interface ShowsAppOpen
