package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the image can travel inside the config's intent extra.
 */
@Parcelize
data class BottomSheetDialogImage(@DrawableRes val resId: Int) : Parcelable
