/*
 * Resizes the start-side compound drawable of a text view in proportion to the system font scale,
 * reading the drawable straight from the view's layout attributes. It looks up four attribute
 * names in turn and takes the first that resolves to a drawable. It then sets that drawable's
 * bounds to its intrinsic size times the scale and puts it back on the view.
 */
package com.zenrolio.foundation.android.userinteraction.drawer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

internal object DrawerItemUtils {

    @JvmStatic
    fun scaleCompoundDrawables(view: TextView, attributes: AttributeSet?) {
        // Without layout attributes there is nowhere to read the drawable from, so the view is
        // left as it is.
        attributes ?: return

        val context = view.context
        val resources = context.resources

        // Icons follow the font scale; a value of exactly 1 means no resize is
        // needed, so the layout drawables stay untouched.
        val scale = resources.configuration.fontScale
        if (scale == 1f) {
            return
        }

        val PACKAGE = "http://schemas.android.com/apk/res/android"
        val AUTO = "http://schemas.android.com/apk/res-auto"

        // The first attribute with a nonzero resource id wins; for example, if drawableLeft is
        // set, drawableStart and the compat variants are never checked.
        var drawable =
            loadDrawableAttribute(context, attributes, PACKAGE, "drawableLeft")
                ?: loadDrawableAttribute(context, attributes, PACKAGE, "drawableStart")
                ?: loadDrawableAttribute(context, attributes, AUTO, "drawableLeftCompat")
                ?: loadDrawableAttribute(context, attributes, AUTO, "drawableStartCompat")

        drawable ?: return

        // Sizes are truncated by toInt: an intrinsic width of 24 at scale 1.3 gives 31.2, so the
        // width becomes 31.
        val scaledWidth = (drawable.intrinsicWidth * scale).toInt()
        val scaledHeight = (drawable.intrinsicHeight * scale).toInt()
        drawable.setBounds(0, 0, scaledWidth, scaledHeight)

        // The top, end and bottom slots are passed as null, so any drawables set there are
        // cleared.
        view.setCompoundDrawables(drawable, null, null, null)
    }

    private fun loadDrawableAttribute(
        context: Context, attributes: AttributeSet, namespace: String, name: String
    ): Drawable? {
        // Zero is the fallback when the attribute is absent or is not a resource reference, and it
        // is read as no drawable.
        val attributeResourceId = attributes.getAttributeResourceValue(namespace, name, 0)
        return if (attributeResourceId != 0) {
            AppCompatResources.getDrawable(context, attributeResourceId)
        } else {
            null
        }
    }
}
