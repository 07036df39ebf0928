package unnamed

import android.util.TypedValue

/**
 * This value in dp, in whole pixels of the screen.
 */
fun Float.toPx(): Int = MiscUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP)
