/*
 * Builds the default dialog body from an InteractionDialogConfig. It inflates a fixed layout,
 * fills in the image, title, message and up to two buttons, and hides each optional part whose
 * config value is null. Both buttons share one click listener. In landscape with anchorToContent
 * set, it also sets the text container's end margin to 28 dp.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.components.RedistButton
import kotlin.math.roundToInt
import zenvetec.mobile.discount.calculator.R
import unnamed.ButtonClickListener

class DefaultInteractionDialogViewProvider : InteractionDialogViewProvider {

    override fun createView(
        config: InteractionDialogConfig,
        dialog: InteractionDialog,
        contentView: ContentView
    ): View? {
        with(config) {
            // A config with no button throws IllegalArgumentException before anything is inflated.
            require(primaryButton != null || secondaryButton != null) { "At least one button must be provided" }

            // The layout is inflated with a null parent, so the layout attributes on its root are
            // not applied here.
            val dialogView = LayoutInflater.from(dialog)
                .inflate(R.layout.activity_interaction_dialog_default_view, null)

            dialogView.findViewById<ImageView>(R.id.image).apply {
                visibility = if (image != null) View.VISIBLE else View.GONE
                image?.let { setImageResource(it.resId) }
            }

            dialogView.findViewById<TextView>(R.id.title).apply {
                text = title
            }

            dialogView.findViewById<TextView>(R.id.message).apply {
                visibility = if (message != null) View.VISIBLE else View.GONE
                text = message
            }

            // Inside apply, the name primaryButton still means the config's button, because the
            // local view is declared only once this expression finishes. After that, the name
            // means the view.
            val primaryButton = dialogView.findViewById<RedistButton>(R.id.primary_button).apply {
                visibility = if (primaryButton != null) View.VISIBLE else View.GONE
                primaryButton?.let {
                    text = dialog.getString(it.textResId)
                }
            }

            val secondaryButton =
                dialogView.findViewById<RedistButton>(R.id.secondary_button).apply {
                    visibility = if (secondaryButton != null) View.VISIBLE else View.GONE
                    secondaryButton?.let {
                        text = dialog.getString(it.textResId)
                    }
                }

            // One listener instance is built with both button views and set on both buttons below.
            val clickListener = ButtonClickListener(contentView, primaryButton, secondaryButton, 0)


            if (anchorToContent &&
                dialog.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                val textContainer = dialogView.findViewById<ConstraintLayout>(R.id.text_container)
                if (textContainer != null) {
                    val layoutParams = textContainer.layoutParams as ConstraintLayout.LayoutParams
                    // 28 dp is converted with the system display metrics, not the dialog's, and
                    // then rounded. For example, 28 × 2.75 gives 77 px.
                    layoutParams.marginEnd =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            28F,
                            Resources.getSystem().displayMetrics
                        )
                            .roundToInt()
                    // Reassigning the params requests a new layout; changing the object alone
                    // would not.
                    textContainer.layoutParams = layoutParams
                }
            }

            primaryButton.setOnClickListener(clickListener)
            secondaryButton.setOnClickListener(clickListener)

            return dialogView
        }
    }

}
