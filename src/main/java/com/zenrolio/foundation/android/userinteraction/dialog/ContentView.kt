package com.zenrolio.foundation.android.userinteraction.dialog

/**
 * Holds the InteractionDialog whose content view is being created; passed to view providers.
 *
 * @param dialog The InteractionDialog the content view belongs to.
 */
class ContentView(
    val dialog: InteractionDialog
)
