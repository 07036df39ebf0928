/*
 * Routes several ad and debug-menu callbacks to static handlers, and only onClick looks at mode.
 * onChanged, apply and onAdInspectorClosed forward their arguments the same way for any mode. The
 * companion object holds stateless helpers that convert units, build strings or throw a chosen
 * exception, exposed as static methods through JvmStatic. The throw helpers are declared to return
 * Unit, so code placed after a call still compiles, as in TaggedFunction kind 7.
 */
package unnamed

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue

import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.zenrolio.foundation.advertising.admob.AdMobProviderInitializer
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager
import com.zenrolio.foundation.android.advertising.appopen.AddDebugMenuToast
import com.zenrolio.foundation.android.analytics.event.Param
import com.zenrolio.foundation.android.debug.DebugMenu
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.gms.measurement.internal.zzic

import java.io.EOFException
import java.io.IOException

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.math.roundToInt

/**
 * Shared listener for ad and debug menu callbacks, selected by [mode], plus small helpers.
 */
class MiscUtils(val mode: Int) : OnAdInspectorClosedListener,
    DebugMenu.ClickListener, DebugMenu.ChangeListener, Function<Any?, Any?> {
    companion object {
        /**
         * Converts a dimension value of the given unit type to pixels.
         *
         * @param value Measure to convert.
         * @param type  Measure type.
         *
         * @return The number of pixels for [value].
         */
        @JvmStatic
        fun toPixels(value: Float, type: Int): Int {
             // Uses the system display metrics, not an activity's. roundToInt rounds to nearest
             // with ties up, so 10 dp at density 2.625 gives 26.25 and then 26. A NaN result
             // throws, and values past the Int range clamp to its limits.
             return TypedValue.applyDimension(type, value, Resources.getSystem().displayMetrics).roundToInt()
        }

        @JvmStatic
        fun scaleAndOffset(value: Int, scale: Int, divisor: Int, offset: Int): Int {
            // Multiplies before dividing, and the division truncates toward zero: 7, 3, 2, 1 gives
            // 21 / 2 = 10, plus 1 is 11. A divisor of 0 throws ArithmeticException, and a product
            // too large for Int wraps around.
            return value * scale / divisor + offset
        }

        @JvmStatic
        fun createParam(
            companion: Param.Companion,
            key: String,
            value: String,
            marker: DefaultConstructorMarker?
        ): Param<String> {
            // The companion and marker arguments are ignored; only key and value reach Param.
            return Param(key, value)
        }

        @JvmStatic
        fun appendInt(value: Int, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun buildLabel(value1: Int, prefix: String, value2: Int, middle: String?): String {
            // A null middle is appended as the text null, so 3, "W", 4, null gives W3null4.
            return StringBuilder(prefix).append(value1).append(middle).append(value2).toString()
        }

        @JvmStatic
        fun concat3(prefix: String?, middle: String?, suffix: String?): String {
            // String concatenation writes null operands as the text null as well.
            return prefix + middle + suffix
        }

        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, thing: Int, char: Char): String {
            // Appends to the caller's builder in place and returns its whole content, not just the
            // added part.
            return sb.append(thing).append(char).toString()
        }

        @JvmStatic
        fun concatWithBuilder(sb: StringBuilder?, prefix: String): String {
            // sb is appended as Any?, so its current toString() text follows prefix, or null when
            // sb is null.
            return StringBuilder(prefix).append(sb as Any?).toString()
        }

        @JvmStatic
        fun newBuilder(value: String?): StringBuilder {
            return StringBuilder().append(value)
        }

        @JvmStatic
        fun buildWithLong(prefix: String, suffix: String?, longValue: Long): StringBuilder {
            // Returns the builder itself so the caller can keep appending; the long sits between
            // prefix and suffix.
            return StringBuilder(prefix).append(longValue).append(suffix)
        }

        @JvmStatic
        fun buildThreeStrings(value1: String, value2: String?, value3: String?): StringBuilder {
            return StringBuilder(value1).append(value2).append(value3)
        }

        @JvmStatic
        fun throwEof() {
            throw EOFException()
        }

        @JvmStatic
        fun throwIndexError(charCode: Int, index: Int) {
            // charCode is converted to a character, so 65 at index 3 gives the message Failed
            // writing A at index 3.
            throw ArrayIndexOutOfBoundsException("Failed writing " + charCode.toChar() + " at index " + index)
        }

        @JvmStatic
        fun logDebugMessage(logger: zzic, message: String?) {
            // Differs from logError only in calling zzb() rather than zze() on the result of
            // zzaV().
            logger.zzaV().zzb().zza(message)
        }

        @JvmStatic
        fun throwIllegalArgument(arg: Any) {
            // arg must be non-null; its toString() becomes the message.
            throw IllegalArgumentException(arg.toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIoException(arg: Any?, prefix: String) {
            // The message is prefix followed by arg, with a null arg written as null.
            throw IOException("$prefix$arg")
        }

        @JvmStatic
        fun throwIllegalArgumentDetail(arg1: Any?, prefix: String, arg2: Any?) {
            // The message order is prefix, arg1, arg2, which differs from the parameter order.
            throw IllegalArgumentException(StringBuilder(prefix).append(arg1).append(arg2).toString())
        }

        @JvmStatic
        fun throwIllegalArgumentMessage(message: String?) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun appendAll(sb: StringBuilder, s1: String?, s2: String?, s3: String?) {
            // Mutates sb and returns nothing; null strings are appended as null.
            sb.append(s1)
            sb.append(s2)
            sb.append(s3)
        }

        @JvmStatic
        fun logError(logger: zzic, message: String?) {
            logger.zzaV().zze().zza(message)
        }

        @JvmStatic
        fun throwIndexOutOfBounds(message: String?) {
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwNullPointer(message: String?) {
            throw NullPointerException(message)
        }
    }

    override fun onChanged(activity: FragmentActivity, value: Any?) {
        // Runs for any mode; the value is passed through without a check.
        AdMobProviderInitializer.onTestDeviceToggled(activity, value)
    }

    override fun apply(input: Any?): Any? {
        // A null input, or one that is not a y4, makes the cast throw before u is called.
        return AppLovinNativeAdImpl.u(input as com.applovin.impl.y4)
    }

    override fun onClick(activity: FragmentActivity, preference: Preference) {
        // Modes 6, 7 and 9 each call one AdMobProviderInitializer handler; any other mode takes
        // the app-open path.
        when (mode) {
            6 -> AdMobProviderInitializer.openAdInspector(activity, preference)
            7 -> AdMobProviderInitializer.copyTestDeviceId(activity, preference)
            9 -> AdMobProviderInitializer.showAdaptersStatus(activity, preference)
            else -> {
                // When test app-open ads are off, an AddDebugMenuToast with the message is posted
                // to the main looper's queue instead, so it runs on the main thread after the
                // current work rather than inside this call.
                if (AppOpenAdManager.isTestAdsEnabled()) {
                    AppOpenAdManager.showAdIfAvailable(activity)
                } else {
                    val base = ApplicationDelegateBase.getInstance()
                    Handler(Looper.getMainLooper()).post(
                        AddDebugMenuToast(
                            base,
                            "Please enable test AppOpen Ads first",
                            0
                        )
                    )
                }
            }
        }
    }

    override fun onAdInspectorClosed(error: AdInspectorError?) {
        // error may be null and is passed on unchanged.
        AdMobProviderInitializer.onAdInspectorClosed(error)
    }
}
