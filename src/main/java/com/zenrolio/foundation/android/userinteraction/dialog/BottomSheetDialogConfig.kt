/*
 * Holds every setting of the bottom sheet dialog and carries it through a Parcel, as
 * ConfigArgument reads it from an Intent extra. writeToParcel and createFromParcel must keep the
 * same field order, since a Parcel has no field names. The init check runs both on construction
 * and on unparceling.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.StyleRes
import android.os.Parcel
import android.text.TextUtils

class BottomSheetDialogConfig private constructor(
    val title: CharSequence?,
    val message: CharSequence?,
    val image: BottomSheetDialogImage?,
    val primaryButton: BottomSheetButton?,
    val secondaryButton: BottomSheetButton?,
    val isCloseable: Boolean,
    val isAnimated: Boolean,
    val isTitleVisible: Boolean,
    val isMessageVisible: Boolean,
    val isFullscreen: Boolean,
    @StyleRes val themeResId: Int,
) : Parcelable
{
    init {
        // Rejects a config with both buttons null, including one rebuilt from a parcel, with
        // IllegalArgumentException.
        require(primaryButton != null || secondaryButton != null) {
            "At least one button must be provided"
        }
    }

    // Written by hand: what the parcelize plugin would generate (the fields in declaration order).
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, dest, flags)
        TextUtils.writeToParcel(message, dest, flags)
        dest.writeParcelable(image, flags)
        dest.writeParcelable(primaryButton, flags)
        dest.writeParcelable(secondaryButton, flags)
        // Booleans travel as 1 or 0 and come back as true for any nonzero int.
        dest.writeInt(if (isCloseable) 1 else 0)
        dest.writeInt(if (isAnimated) 1 else 0)
        dest.writeInt(if (isTitleVisible) 1 else 0)
        dest.writeInt(if (isMessageVisible) 1 else 0)
        dest.writeInt(if (isFullscreen) 1 else 0)
        dest.writeInt(themeResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomSheetDialogConfig> {
            override fun createFromParcel(source: Parcel): BottomSheetDialogConfig {
                // This class's loader lets readParcelable find the nested image and button
                // classes.
                val loader = BottomSheetDialogConfig::class.java.classLoader
                // readParcelable(ClassLoader) is deprecated from API 33 in favor of the typed
                // overload.
                @Suppress("DEPRECATION")
                return BottomSheetDialogConfig(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BottomSheetDialogConfig>(size)
        }
    }
}
