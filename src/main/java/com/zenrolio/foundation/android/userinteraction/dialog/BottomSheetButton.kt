package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a button can travel inside the config's intent extra.
 */
@Parcelize
data class BottomSheetButton(@StringRes val textResId: Int) : Parcelable
