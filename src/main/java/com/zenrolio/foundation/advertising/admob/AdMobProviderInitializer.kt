package com.zenrolio.foundation.advertising.admob

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.MobileAds
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.diagnostics.LogFactory
import java.security.MessageDigest
import unnamed.MiscUtils

/**
 * Starts with the application (androidx.startup) and adds AdMob's tools to the Ads category of the
 * debug menu: the Ad Inspector, this device's AdMob test device ID, the adapters' initialization
 * state, and a switch that makes this device an AdMob test device.
 */
class AdMobProviderInitializer : AdProviderInitializer() {

    override fun configure(context: Context) {
        DebugMenu.addText(DebugMenu.Ads, "Open AdMob Ad Inspector", clickListener = MiscUtils(6))
        DebugMenu.addText(DebugMenu.Ads, "Copy AdMob test device ID", clickListener = MiscUtils(7))
        DebugMenu.addText(DebugMenu.Ads, "Show AdMob adapters status", clickListener = MiscUtils(9))
        DebugMenu.addSwitch(
            DebugMenu.Ads,
            "Use as AdMob test device",
            key = KEY_TEST_DEVICE,
            changeListener = MiscUtils(8),
        )
        // The switch's stored state is applied on every start, not only when it is toggled.
        if (DebugMenu.isEnabled && ApplicationDelegateBase.getApplicationSettings().getBoolean2(KEY_TEST_DEVICE, false)) {
            setTestDevice(context, true)
        }
    }

    companion object {

        /**
         * The switch stores its state in the application settings under this key, and configure
         * reads it back on every start.
         */
        private const val KEY_TEST_DEVICE = "DEBUG_MENU_ADMOB_TEST_DEVICE"

        private val log = LogFactory.createLog("AdMobProviderInitializer")

        /**
         * Opens AdMob's Ad Inspector; [onAdInspectorClosed] hears how it closed.
         */
        @JvmStatic
        fun openAdInspector(activity: FragmentActivity, preference: Preference) {
            MobileAds.openAdInspector(activity, MiscUtils(8))
        }

        /**
         * A null error means the user closed the inspector; an error is logged and shown.
         */
        @JvmStatic
        fun onAdInspectorClosed(error: AdInspectorError?) {
            if (error == null) {
                return
            }
            log.warn("Ad Inspector closed with error ${error.code}: ${error.message}")
            toast("Ad Inspector: ${error.message}")
        }

        /**
         * Copies the ID under which AdMob knows this device, as RequestConfiguration test device
         * IDs expect it.
         */
        @JvmStatic
        fun copyTestDeviceId(activity: FragmentActivity, preference: Preference) {
            val id = getTestDeviceId(activity)
            // Without a clipboard service, nothing is copied and no toast is shown.
            val clipboard = ContextCompat.getSystemService(activity, ClipboardManager::class.java) ?: return
            clipboard.setPrimaryClip(ClipData.newPlainText("AdMob test device ID", id))
            toast("Copied to clipboard: $id")
        }

        /**
         * Lists every mediation adapter with its initialization state and description.
         */
        @JvmStatic
        fun showAdaptersStatus(activity: FragmentActivity, preference: Preference) {
            // Null until MobileAds has been initialized.
            val status = MobileAds.getInitializationStatus()
            val message = if (status == null) {
                "AdMob is not initialized"
            } else {
                // Adapter keys are class names, and only the part after the last dot is shown, so
                // x.y.Z reads as Z. An empty map reads as "No adapters".
                status.adapterStatusMap.entries.joinToString("\n\n") { (adapter, adapterStatus) ->
                    "${adapter.substringAfterLast('.')}: ${adapterStatus.initializationState} " +
                        "(${adapterStatus.latency} ms)\n${adapterStatus.description}"
                }.ifEmpty { "No adapters" }
            }
            AlertDialog.Builder(activity)
                .setTitle("AdMob adapters")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        /**
         * The switch's listener: on adds this device to AdMob's test devices, off removes it.
         */
        @JvmStatic
        fun onTestDeviceToggled(activity: FragmentActivity, newValue: Any?) {
            // Any value that is not a Boolean is ignored.
            if (newValue is Boolean) {
                setTestDevice(activity, newValue)
            }
        }

        private fun setTestDevice(context: Context, enabled: Boolean) {
            val id = getTestDeviceId(context)
            val configuration = MobileAds.getRequestConfiguration()
            // The id is dropped first, so it is in the list at most once whichever way the switch
            // goes, and other test ids are kept.
            val ids = configuration.testDeviceIds.filter { it != id }.toMutableList()
            if (enabled) {
                ids.add(id)
            }
            // The configuration is replaced as a whole; building it from the current one carries
            // its other settings over.
            MobileAds.setRequestConfiguration(configuration.toBuilder().setTestDeviceIds(ids).build())
        }

        /**
         * AdMob names a device by the MD5 hash of its ANDROID_ID, in upper-case hex.
         */
        @SuppressLint("HardwareIds")
        private fun getTestDeviceId(context: Context): String {
            // A null ANDROID_ID still yields an id: the hash of no bytes.
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
            // Each of the 16 MD5 bytes becomes two upper-case hex digits, so the id is always 32
            // characters.
            return digest.joinToString("") { "%02X".format(it) }
        }

        private fun toast(text: String) {
            // The application context is used, so showing the toast needs no activity.
            val application = ApplicationDelegateBase.getInstance()
            // A toast needs a looper thread, so it is posted to the main thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
