package com.zenrolio.foundation.android.userinteraction.purchase

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The purchase screen's picture: an image view that crops its drawable to its bounds, so the
 * height share the screen gives it (by aspect ratio) never distorts the picture.
 */
class ImageClipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // CENTER_CROP fills the view and cuts off the overflow. clipToOutline also trims the
        // picture to the view's outline, such as rounded background corners.
        scaleType = ScaleType.CENTER_CROP
        clipToOutline = true
    }
}
