/*
 * Holds compile-time constants for this library's package name and version.
 */
package com.zenrolio.foundation.advertising.admob

internal object BuildConfig {
    const val LIBRARY_PACKAGE_NAME = "com.zenrolio.foundation.advertising.admob"
    const val VERSION_NAME = "29.2"
}
