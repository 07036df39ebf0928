/*
 * Holds public compile-time constants with this adapter package's name and its version string.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook

public object BuildConfig {
    public const val LIBRARY_PACKAGE_NAME: String = "com.zenrolio.foundation.advertising.admob.adapter.facebook"
    public const val VERSION_NAME: String = "29.2"
}
