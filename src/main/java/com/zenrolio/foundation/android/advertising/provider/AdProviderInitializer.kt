/*
 * Base for AndroidX Startup initializers with no dependencies, whose create step simply calls the
 * subclass's configure. Helpers read provider and application meta-data from the package manager.
 */
package com.zenrolio.foundation.android.advertising.provider

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Bundle
import androidx.startup.Initializer

abstract class AdProviderInitializer : Initializer<Unit> {

    override fun create(context: Context) = createAndConfigure(context)

    private fun createAndConfigure(context: Context) {
        configure(context)
    }

    abstract fun configure(context: Context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    inline fun <reified T> getProviderInfo(context: Context): ProviderInfo {
        val packageName = context.packageName
        val providerClassName = T::class.java.name
        // The authority is the app's package name followed by the class name minus its first
        // packageName.length characters. For example, "com.app" and "com.app.ads.Foo" give
        // "com.app.ads.Foo". A class name shorter than the package name makes substring throw, and
        // an unresolved provider throws RuntimeException.
        return context.packageManager.resolveContentProvider(
            packageName + providerClassName.substring(packageName.length),
            PackageManager.GET_META_DATA
        ) ?: throw RuntimeException("Could not resolveContentProvider for $providerClassName")
    }

    /**
     * Returns an empty Bundle when the application declares no meta-data.
     */
    fun getManifestMetadata(context: Context): Bundle = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData ?: Bundle()
}
