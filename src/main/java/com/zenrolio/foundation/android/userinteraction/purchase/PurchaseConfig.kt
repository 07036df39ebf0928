/*
 * Holds everything PurchaseActivity needs to present one product and travels as a Parcelable
 * intent extra. writeToParcel and the private Parcel constructor must write and read the fields in
 * the same order. Each nullable Boolean is written as a presence int, 0 for null and 1 for
 * present, and the value int follows only when present.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.applicationmanagement.market.Product

data class PurchaseConfig(
    @JvmField val product: Product,
    @JvmField @StringRes val appName: Int,
    @JvmField val featureTitle: String,
    @JvmField val featureSummary: String,
    @JvmField val supportSummary: String,
    @JvmField val placement: String,
    @JvmField @StyleRes val theme: Int,
    @JvmField @StyleRes val noInternetDialogTheme: Int,
    @JvmField val isDarkTheme: Boolean?,
    @JvmField val isVibrationEnabled: Boolean?,
    @JvmField val isSoundEnabled: Boolean?,
    @JvmField val offering: String?,
    @JvmField val forcePortraitOrientation : Boolean
) : Parcelable {

    /**
     * Reads the fields in exactly writeToParcel's order. isDarkTheme = false is written as 1 then
     * 0 and read back as false, while null is a single 0 and no second int is read. Non-null
     * strings are asserted with !!, so a null in those positions throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(PurchaseConfig::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        isDarkTheme = if (parcel.readInt() == 0) null else parcel.readInt()!=0,
        isVibrationEnabled = if (parcel.readInt() == 0) null else parcel.readInt()!=0,
        isSoundEnabled = if (parcel.readInt() == 0) null else parcel.readInt()!=0,
        parcel.readString(),
        parcel.readInt()!=0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeInt(appName)
        parcel.writeString(featureTitle)
        parcel.writeString(featureSummary)
        parcel.writeString(supportSummary)
        parcel.writeString(placement)
        parcel.writeInt(theme)
        parcel.writeInt(noInternetDialogTheme)
        if (isDarkTheme==null) parcel.writeInt(0)
        else {parcel.writeInt(1);parcel.writeInt(if (isDarkTheme) 1 else 0)}
        if (isVibrationEnabled==null) parcel.writeInt(0)
        else {parcel.writeInt(1);parcel.writeInt(if (isVibrationEnabled) 1 else 0)}
        if (isSoundEnabled==null) parcel.writeInt(0)
        else {parcel.writeInt(1);parcel.writeInt(if (isSoundEnabled) 1 else 0)}
        // offering is the only nullable string here; writeString and readString carry its null
        // through as it is.
        parcel.writeString(offering)
        parcel.writeInt(if (forcePortraitOrientation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when it unparcels the KEY_CONFIG extra.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseConfig> {
        override fun createFromParcel(parcel: Parcel): PurchaseConfig {
            return PurchaseConfig(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseConfig?> {
            return arrayOfNulls(size)
        }
    }
}
