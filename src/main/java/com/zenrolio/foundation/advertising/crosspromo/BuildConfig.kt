/*
 * Holds compile-time constants for this library's package name and version name.
 */
package com.zenrolio.foundation.advertising.crosspromo

object BuildConfig {
    const val LIBRARY_PACKAGE_NAME = "com.zenrolio.foundation.advertising.crosspromo"
    const val VERSION_NAME = "29.2"
}
