package com.zenrolio.foundation.android.userinteraction

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import java.io.Serializable

sealed interface TextValue : Parcelable {

    @Parcelize
    data class Raw(val text: CharSequence) : TextValue {

        /**
         * Overridden so the printed form shows the text itself rather than the default data class
         * output.
         */
        override fun toString() = "Raw(text=$text)"
    }

    @Parcelize
    data class Res(@StringRes val resId: Int) : TextValue

    @Parcelize
    class Formatted<T : Serializable>(@StringRes val resId: Int, vararg val args: T) : TextValue

    @Parcelize
    data object Empty : TextValue
}
