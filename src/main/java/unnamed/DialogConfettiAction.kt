/*
 * Runs one of two dialog actions, chosen by mode. Mode 0 builds a ParticleSystem on the dialog's
 * confetti view, fills it with fixed colour values, shapes, sizes and numbers, and returns it. Any
 * other mode finishes the dialog and returns what finish gives.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import zenvetec.mobile.discount.calculator.R
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class DialogConfettiAction(
    val dialog: InteractionDialog,
    val mode: Int,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> {
            val system = ParticleSystem(dialog.confettiView)
            system.c = intArrayOf(15752562, 16770400, 13760511, 6010319)
            // Each drawable lookup goes through requireNotNull, so a missing drawable throws
            // IllegalArgumentException while the system is built, and filterNotNull then leaves
            // the list unchanged.
            system.e = listOf(
                Shape.Square,
                Shape.Circle,
                Shape.DrawableShape(
                    requireNotNull(ContextCompat.getDrawable(dialog, R.drawable.image_confetti_spring))
                ),
                Shape.DrawableShape(
                    requireNotNull(ContextCompat.getDrawable(dialog, R.drawable.image_confetti_trapezoid))
                ),
                Shape.DrawableShape(
                    requireNotNull(ContextCompat.getDrawable(dialog, R.drawable.image_confetti_triangle))
                ),
            )
                .filterNotNull()
                .toTypedArray()
            system.d = listOf(Size(12, 6f), Size(10, 5f), Size(8, 4f)).filterNotNull().toTypedArray()
            // Emitting angle range, in radians
            val velocity = system.b
            velocity.a = Math.toRadians(0.0)
            // 359 degrees converts to about 6.266 radians, so the range stops just short of a full
            // turn.
            velocity.b = Math.toRadians(359.0)
            val config = system.f
            config.b = 1500L
            config.a = true
            velocity.c = 2f
            velocity.d = 5f
            system
        }
        else -> {
            dialog.finish()
        }
    }

}
