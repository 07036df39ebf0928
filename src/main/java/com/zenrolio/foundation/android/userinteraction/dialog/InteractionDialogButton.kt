package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A button described only by its label string resource, so it can be parcelled into a config.
 */
@Parcelize
data class InteractionDialogButton(
    @StringRes val textResId: Int
) : Parcelable
