/*
 * Runnable that holds a controller, an ad and a Context, and when run passes all three to one of
 * two static methods on the controller's type. The variant set at construction picks the method,
 * so a single class can stand in for two separate tasks.
 */
package unnamed;

import android.content.Context;

public final class AdLoadTask implements Runnable {
    public final int variant;
    public final com.applovin.impl.sdk.l controller;
    public final com.applovin.impl.sdk.ad.b ad;
    public final Context context;

    public AdLoadTask(com.applovin.impl.sdk.l controller, com.applovin.impl.sdk.ad.b ad, Context context, int i) {
        this.variant = i;
        this.controller = controller;
        this.ad = ad;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Context context = this.context;
        com.applovin.impl.sdk.ad.b ad = this.ad;
        com.applovin.impl.sdk.l controller = this.controller;
        // Variant 0 calls b and any other value calls a. The arguments are passed in the same
        // order on both paths.
        switch (i) {
            case 0:
                com.applovin.impl.sdk.l.b(controller, ad, context);
                return;
            default:
                com.applovin.impl.sdk.l.a(controller, ad, context);
                return;
        }
    }
}
