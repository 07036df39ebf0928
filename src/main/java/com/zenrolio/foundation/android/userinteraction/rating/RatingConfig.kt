package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes
import zenvetec.mobile.discount.calculator.R

/**
 * Parameters of the rating prompt. It travels to the rating screens as the KEY_CONFIG extra.
 */
class RatingConfig(
    /** Opens the app's page in the store when the user rates high enough. */
    @JvmField val storeIntent: Intent,
    @JvmField @StyleRes val themeResId: Int,
    /** Scope of the rating settings keys; null keeps them unscoped. */
    @JvmField val settingsName: String?,
    /** Ratings below this go to the feedback questions, ratings at or above it to the store. */
    @JvmField val minRatingForStore: Int = 5,
    /** When false the prompt is never shown by the algorithm. */
    @JvmField val enabled: Boolean = true,
    @JvmField val isDarkTheme: Boolean = false,
    /** The screen shows five stars already picked and asks only for the store rating. */
    @JvmField val isFiveStarMode: Boolean = false,
    @JvmField val isPortraitOnly: Boolean = false,
    @JvmField val isSoundEnabled: Boolean = true,
    @JvmField val isVibrationEnabled: Boolean = true,
    /** Use the older RatingScreen instead of EmpowerRatingScreen. */
    @JvmField val useRatingScreen: Boolean = false,
    @JvmField val skipIntroTransition: Boolean = false,
    /** Offer the prompt even when no network is detected. */
    @JvmField val showWithoutNetwork: Boolean = false,
    /** Start the screen without its enter and exit animations. */
    @JvmField val skipEnterAnimation: Boolean = false,
    /** Show the prompt on every check, whatever the counters say (for testing). */
    @JvmField val showAlways: Boolean = false,
    /** First prompt after 3 launches instead of after 5 launches and 2 days. */
    @JvmField val showEarly: Boolean = false,
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
        Intent.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    /**
     * Writes the fields in the order the private constructor reads them. A field added, removed or
     * moved must change both places at the same position, because the parcel holds no names or
     * types to catch a mismatch.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in place rather than with writeParcelable, so a subclass of Intent (such as a
        // store intent) comes back as a plain Intent without its class having to be loaded.
        storeIntent.writeToParcel(parcel, flags)
        parcel.writeInt(themeResId)
        parcel.writeString(settingsName)
        parcel.writeInt(minRatingForStore)
        // The flags are written as 1 or 0, enabled first and showEarly last, the same order as the
        // constructor's arguments. Swapping two entries silently swaps those flags after
        // unparcelling.
        for (flag in listOf(
            enabled, isDarkTheme, isFiveStarMode, isPortraitOnly, isSoundEnabled, isVibrationEnabled,
            useRatingScreen, skipIntroTransition, showWithoutNetwork, skipEnterAnimation, showAlways, showEarly
        )) {
            parcel.writeInt(if (flag) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Collects the parameters an app sets; the rest keep their defaults.
     */
    class Builder(val storeIntent: Intent) {
        /**
         * The constructor has no default for themeResId, so this builder supplies one.
         */
        @StyleRes
        var themeResId: Int = R.style.Theme_RatingEmpower
        var settingsName: String? = null
        var isDarkTheme: Boolean = false
        var isSoundEnabled: Boolean = true
        var isVibrationEnabled: Boolean = true

        /**
         * Only these six values come from the builder. Every other field takes its constructor
         * default, so minRatingForStore is 5, enabled is true and showAlways is false for any
         * config built here.
         */
        fun build(): RatingConfig = RatingConfig(
            storeIntent = storeIntent,
            themeResId = themeResId,
            settingsName = settingsName,
            isDarkTheme = isDarkTheme,
            isSoundEnabled = isSoundEnabled,
            isVibrationEnabled = isVibrationEnabled,
        )
    }

    /**
     * Kotlin exposes a companion named CREATOR as a static CREATOR field on RatingConfig, which is
     * where Android looks for it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RatingConfig> {
        override fun createFromParcel(parcel: Parcel): RatingConfig = RatingConfig(parcel)

        override fun newArray(size: Int): Array<RatingConfig?> = arrayOfNulls(size)
    }
}
