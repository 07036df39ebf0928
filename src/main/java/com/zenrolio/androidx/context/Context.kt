/*
 * Theme attribute readers built on resolveAttribute, which fills a fresh TypedValue on each call;
 * each reader then takes the raw data, the resource id, a font or a colour state list from it.
 */
package com.zenrolio.androidx.context

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import zenvetec.mobile.discount.calculator.R

object Context {

    /**
     * Returns TypedValue.data, which stays 0 when the attribute is not in the theme.
     */
    fun android.content.Context.getIntAttribute(attribute: Int): Int {
        return TypedValue().also { resolveAttribute(attribute, it) }.data
    }

    fun android.content.Context.getColorStateList(attribute: Int): ColorStateList {
        return resolveColorStateList(attribute)
    }

    fun android.content.Context.getFeedbackFontFamily(): Typeface? {
        val font = TypedValue().also { resolveAttribute(R.attr.redistFeedbackFontFamily, it) }
        // A zero resource id means the attribute is missing or holds no font resource, so no font
        // is loaded and null is returned.
        if (font.resourceId != 0) {
            return ResourcesCompat.getFont(this, font.resourceId)
        }

        return null
    }

    /**
     * Gives the resource id the theme assigns, or 0 when the attribute is not set.
     */
    fun FeedbackActivity.getFeedbackInteractionThemeId(): Int {
        return TypedValue().also { resolveAttribute(R.attr.redistFeedbackInteractionTheme, it) }.resourceId
    }

    /**
     * The colour state list that [attribute] names in this context's theme: the list resource it
     * points at, or the plain colour it holds.
     */
    fun android.content.Context.resolveColorStateList(attribute: Int): ColorStateList {
        val value = TypedValue().also { resolveAttribute(attribute, it) }
        return if (value.resourceId != 0) {
            androidx.core.content.ContextCompat.getColorStateList(this, value.resourceId)
                ?: ColorStateList.valueOf(value.data)
        } else {
            ColorStateList.valueOf(value.data)
        }
    }

    /**
     * Passes true for resolveRefs, so references to other attributes or resources are followed to
     * the final value.
     */
    fun android.content.Context.resolveAttribute(attribute: Int, typedValue: TypedValue) {
        theme.resolveAttribute(attribute, typedValue, true)
    }

}
