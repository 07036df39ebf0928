/*
 * Supplies the Crashlytics custom keys for a lifecycle update: the visibility flags it is given,
 * the default locale, two global developer settings, the installing package and a fixed redist
 * value. It is a function object, so it can be passed straight to setCustomKeys, which runs invoke
 * on a KeyValueBuilder.
 */
package com.zenrolio.foundation.analytics.firebase

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.zenrolio.androidx.context.settings.model.UserSettingsInfo
import com.google.firebase.crashlytics.KeyValueBuilder
import java.util.Locale

internal class LifecycleCustomKeys(
    private val appVisible: Boolean,
    private val appForeground: Boolean,
    private val context: Context,
    logger: FirebaseUsageLogger
) : (KeyValueBuilder) -> Unit {

    override fun invoke(builder: KeyValueBuilder) {
        with(builder) {
            key("appVisible", appVisible.toString())
            key("appForeground", appForeground.toString())

            val locale = Locale.getDefault().toString()
            key("locale", locale)

            val settingsContext = UserSettingsInfo(context).context

            // A missing setting reads as the default 0, so only a stored 1 counts as enabled.
            val developerMode = Settings.Global.getInt(settingsContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1

            key("developerMode", developerMode.toString())

            val dontKeepActivities = Settings.Global.getInt(settingsContext.contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1

            key("dontKeepActivities", dontKeepActivities.toString())

            // API 30 and later use getInstallSourceInfo, and older versions use
            // getInstallerPackageName. If the lookup throws, the exception's message is stored
            // instead, and a null result is written as "null".
            val packageName = try {
                if (Build.VERSION.SDK_INT >= 30) {
                    context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            } catch (t: Throwable) {
                t.message
            }
            key("installerPackage", packageName.toString())

            key("redist", "9.0")
        }
    }
}
