/*
 * Function1 bound to a purchase client. Mode 0 runs with a lifecycle owner and releases the
 * client. Any other mode runs with a Throwable and clears the client's pending request. Both
 * return Unit.INSTANCE.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseClientCallback implements Function1 {
    public final int                       mode;
    public final GooglePlayInAppPurchaseClient client;

    public PurchaseClientCallback(GooglePlayInAppPurchaseClient client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Object invoke(Object argument) {
        int    mode = this.mode;
        GooglePlayInAppPurchaseClient client = this.client;
        switch(mode) {
        case 0:
            LifecycleOwner owner = (LifecycleOwner)argument;
            // Null check only; the owner is otherwise unused.
            owner.getClass();
            client.release();
            return Unit.INSTANCE;
        default:
            // The cast is the only use of the error: a non-Throwable argument fails here before
            // the request is cleared, while null passes.
            Throwable error = (Throwable)argument;
            client.pendingRequest = null;
            return Unit.INSTANCE;
        }
    }
}
