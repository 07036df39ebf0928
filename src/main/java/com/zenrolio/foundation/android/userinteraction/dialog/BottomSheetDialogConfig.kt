package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

@Parcelize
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
    // Parcelize rebuilds the config through this constructor, so a config with neither button
    // fails both when built and when read back from the intent.
    init {
        require(primaryButton != null || secondaryButton != null) {
            "At least one button must be provided"
        }
    }

    companion object
}
