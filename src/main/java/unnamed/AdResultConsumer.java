/*
 * Consumer that passes each accepted result, cast to y4, to one of two static handlers together
 * with the target it holds.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class AdResultConsumer implements Consumer {
    public final int variant;
    public final Object target;

    public AdResultConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Variant 0 expects the target to be an a. Any other variant expects a String. A target of
        // the wrong type throws ClassCastException only when accept runs.
        switch (this.variant) {
            case 0:
                com.applovin.impl.sdk.ad.a.d1((com.applovin.impl.sdk.ad.a) this.target, (com.applovin.impl.y4) obj);
                return;
            default:
                com.applovin.impl.sdk.ad.b.K((String) this.target, (com.applovin.impl.y4) obj);
                return;
        }
    }
}
