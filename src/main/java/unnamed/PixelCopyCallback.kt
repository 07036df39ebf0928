/*
 * Receives the status code of a `PixelCopy` request and forwards it, with the two stored objects,
 * to one of two static handlers. Selector 0 expects a bitmap-consuming function and a `Bitmap`,
 * and any other selector expects a `Ref.BooleanRef` and a `C9`.
 */
package unnamed

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.C9
import com.vungle.ads.internal.util.BlackScreenDetector
import kotlin.jvm.internal.Ref

class PixelCopyCallback(
    val i: Int,
    val callback: Any?,
    val bitmap: Any?,
): PixelCopy.OnPixelCopyFinishedListener {
    /**
     * `copyResult` is passed on unchanged, so each handler decides what a failed copy means.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        when (i) {
            0 -> {
                BlackScreenDetector.a(
                    (callback as (Bitmap) -> Unit),
                    bitmap as Bitmap,
                    copyResult
                )
            }
            else -> {
                C9.a(
                    callback as Ref.BooleanRef,
                    bitmap as C9,
                    copyResult
                )
            }
        }
    }
}
