/*
 * Fires a 400-particle confetti burst from a line above the dialog's content, only when the
 * dialog's config enables confetti. It is run as the end action of the entrance spring.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.view.ViewGroup
import androidx.core.app.ActivityCompat

internal class KonfettiBurstAction(
    private val dialog: InteractionDialog
) : () -> Unit {

    override fun invoke() {
        if (!dialog.config.showConfetti) {
            return
        }

        val particleSystem = dialog.particleSystem

        // The emitter reaches 50 units past each side of the content's first child and sits at a
        // fixed y of -150. For example, a 1080-wide child gives x from -50 to 1130.
        particleSystem.setPosition(
            minX = -50f,
            maxX = ActivityCompat.requireViewById<ViewGroup>(
                dialog, android.R.id.content
            )
                .getChildAt(0).width + 50f,
            minY = -150f,
            maxY = -150f
        )

        particleSystem.burst(400)
    }
}
