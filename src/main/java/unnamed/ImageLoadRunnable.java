/*
 * Runs one of three image view helper calls on a Uri and an ImageView when run() is called. Kind
 * 0, set by the two-argument constructor, calls g; kind 1 calls c; any other kind calls e.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadRunnable implements Runnable {
    public final int kind;
    public final Uri uri;
    public final ImageView view;

    public ImageLoadRunnable(Uri s, ImageView imageView) {
        kind = 0;
        uri = s;
        view = imageView;
    }

    /**
     * This constructor takes the view before the Uri, the reverse of the two-argument one.
     */
    public ImageLoadRunnable(ImageView imageView, Uri uri, int i) {
        kind = i;
        view = imageView;
        this.uri = uri;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ImageViewUtils.g(uri, view);
                return;
            case 1:
                ImageViewUtils.c(uri, view);
                return;
            default:
                ImageViewUtils.e(uri, view);
        }
    }
}
