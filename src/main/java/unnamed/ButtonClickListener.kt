/*
 * Handles a view click in one of two ways chosen by kind: kind 0 turns the click into a button
 * type, which is passed to UserInteractionEventBus.a.c and stored as a result extra on the dialog.
 * Every other kind forwards target, callback, extra and the clicked view to
 * com.applovin.impl.s1.T. Each branch casts target, callback and extra, so values that do not
 * match kind throw ClassCastException at click time.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View

import com.zenrolio.foundation.android.components.RedistButton
import com.zenrolio.foundation.android.userinteraction.UserInteractionEventBus
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.`InteractionDialog$setupViews$contentView$1`

/**
 * Click listener whose behaviour is selected by [kind].
 */
class ButtonClickListener(
    val target: Any?,
    val callback: KeyEvent.Callback?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val contentView = target as `InteractionDialog$setupViews$contentView$1`
                val primaryButton = callback as RedistButton
                val secondaryButton = extra as RedistButton
                val dialog = contentView.a
                dialog.l.c()
                // Views are matched by equality, primary first, so a click from any view other
                // than the two buttons is reported as NONE.
                val type = if (v == primaryButton) {
                    InteractionDialog.ButtonType.PRIMARY
                } else if (v == secondaryButton) {
                    InteractionDialog.ButtonType.SECONDARY
                } else {
                    InteractionDialog.ButtonType.NONE
                }
                val click = InteractionDialog.Event.ButtonClick(type)
                UserInteractionEventBus.a.c(click)
                val intent = Intent()
                intent.putExtra("com.zenrolio.foundation.android.userinteraction.BOTTOM_SHEET_RESULT", type)
                // -1 is Activity.RESULT_OK; the result is set before j() is called, and the same
                // button type goes both to the event bus and into the intent extra.
                dialog.setResult(-1, intent)
                dialog.j()
            }
            else -> com.applovin.impl.s1.T(
                target as com.applovin.impl.s1,
                callback as Activity,
                extra as com.applovin.impl.sdk.j,
                v
            )
        }
    }
}
