/*
 * Scales the leading compound drawable of a TextView by the system font scale.
 * scaleCompoundDrawables reads the view's inflation attributes. When the font scale is not 1, it
 * asks findCompoundDrawable for the first resource found among drawableLeft, drawableStart,
 * drawableLeftCompat and drawableStartCompat. It then gives that drawable bounds sized by the
 * scale and installs it in the left slot.
 */
package com.zenrolio.foundation.android.components.drawer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

internal object DrawerItemUtils {

    @JvmStatic
    fun scaleCompoundDrawables(view: TextView, attrs: AttributeSet?) {
        // With null attributes there is nothing to look up, so the view is left unchanged.
        if (attrs != null) {
            val context = view.context
            val resources = context.resources
            // Icons follow the font scale.
            val factor = resources.configuration.fontScale

            if (factor != 1f) {
                val drawable = findCompoundDrawable(attrs, context)
                if (drawable != null) {
                    // Example: a 24x24 icon at font scale 1.3 gets bounds 0,0,31,31, because toInt
                    // truncates 31.2.
                    drawable.setBounds(
                        0, 0,
                        (drawable.intrinsicWidth * factor).toInt(),
                        (drawable.intrinsicHeight * factor).toInt(),
                    )
                    // setCompoundDrawables uses the bounds set above rather than intrinsic sizes,
                    // and passing null clears any top, right and bottom drawables.
                    view.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }
    }

    /**
     * Checks the attributes in a fixed order and returns the first one that names a nonzero
     * resource id and resolves; 0 is the default and means the attribute is absent. Returns null
     * when none match.
     */
    private fun findCompoundDrawable(attrs: AttributeSet, context: Context): Drawable? {
        var drawable: Drawable?
        drawable = attrs.getAttributeResourceValue(AndroidXmlNamespace, "drawableLeft", 0)
            .takeIf { it != 0 }
            ?.let { AppCompatResources.getDrawable(context, it) }
        if (drawable != null) {
            return drawable
        }

        drawable = attrs.getAttributeResourceValue(AndroidXmlNamespace, "drawableStart", 0)
            .takeIf { it != 0 }
            ?.let { AppCompatResources.getDrawable(context, it) }
        if (drawable != null) {
            return drawable
        }

        drawable = attrs.getAttributeResourceValue(AppXmlNamespace, "drawableLeftCompat", 0)
            .takeIf { it != 0 }
            ?.let { AppCompatResources.getDrawable(context, it) }
        if (drawable != null) {
            return drawable
        }

        drawable = attrs.getAttributeResourceValue(AppXmlNamespace, "drawableStartCompat", 0)
            .takeIf { it != 0 }
            ?.let { AppCompatResources.getDrawable(context, it) }

        return drawable
    }

    private const val AndroidXmlNamespace = "http://schemas.android.com/apk/res/android"
    private const val AppXmlNamespace = "http://schemas.android.com/apk/res-auto"
}
