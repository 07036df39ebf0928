/*
 * Defers one of two ImageViewUtils static calls that receive the SDK object, a bitmap and a target
 * ImageView. The mode fixed at construction chooses which call runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageViewRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.sdk.j sdk;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public ImageViewRunnable(com.applovin.impl.sdk.j sdk, Bitmap bitmap, ImageView imageView, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Mode 0 calls h, and any other mode calls f with the same three arguments.
        switch(this.mode) {
            case 0: {
                ImageViewUtils.h(this.sdk, this.bitmap, this.imageView);
                return;
            }
            default: {
                ImageViewUtils.f(this.sdk, this.bitmap, this.imageView);
            }
        }
    }
}
