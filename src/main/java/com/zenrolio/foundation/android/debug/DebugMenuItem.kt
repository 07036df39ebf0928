/*
 * Defines the two debug menu entry kinds: a tappable Text row and a Switch carrying a preference
 * key, each with an optional listener.
 */
package com.zenrolio.foundation.android.debug

sealed interface DebugMenuItem {

    data class Text(
        val title: String,
        val summary: String? = null,
        val clickListener: DebugMenu.ClickListener?,
    ) : DebugMenuItem

    data class Switch(
        val title: String,
        val summary: String? = null,
        val key: String,
        val changeListener: DebugMenu.ChangeListener?,
    ) : DebugMenuItem
}
