package com.zenrolio.foundation.android.advertising.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/**
 * Debug-menu overlay of a banner area that shows what the banner is doing: requesting, failed, or
 * which provider (or the cross-promo) is showing. A tap hides it.
 */
@SuppressLint("ViewConstructor", "SetTextI18n")
class BannerDiagnosticsView(context: Context) : TextView(context) {

    enum class State {
        REQUESTING,
        FAILED,
        SHOWING,
    }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        // The alpha byte 0x80 makes the black half transparent. toInt is needed because the
        // literal is a Long.
        setBackgroundColor(0x80000000.toInt())
        // GONE also frees the space the overlay took in the layout.
        setOnClickListener { visibility = GONE }
    }

    fun updateState(state: State, provider: String?) {
        // For example, "SHOWING: name", or just "REQUESTING" when there is no provider.
        text = if (provider == null) state.name else "${state.name}: $provider"
    }
}
