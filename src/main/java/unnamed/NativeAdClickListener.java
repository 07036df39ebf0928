/*
 * Routes clicks on a view to the stored Vungle native ad. Kind 0 passes the clicked view to the
 * static NativeAd.b, and any other kind passes it to NativeAd.a.
 */
package unnamed;

import android.view.View;

import com.vungle.ads.NativeAd;

public final class NativeAdClickListener implements View.OnClickListener {

    public final int kind;
    public final NativeAd nativeAd;

    public NativeAdClickListener(NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                NativeAd.b(this.nativeAd, v);
                return;
            default:
                NativeAd.a(this.nativeAd, v);
        }
    }
}
