/*
 * Receives the result of a billing purchases query and passes the billing result and purchase
 * list, along with its owner and callback, to Y9.a for kind 0 or Y9.b for any other kind.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.W9;
import com.inmobi.media.Y9;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesListener implements PurchasesResponseListener {
    public final Function1 callback;
    public final int kind;
    public final Y9 owner;

    /**
     * The W9 argument is stored as a Function1, so W9 must implement that interface for this
     * assignment to compile.
     */
    public PurchasesListener(Y9 owner, W9 callback, int i) {
        this.kind = i;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int i = this.kind;
        Function1 callback = this.callback;
        Y9 owner = this.owner;
        switch (i) {
            case 0:
                Y9.a(owner, callback, billingResult, list);
                return;
            default:
                Y9.b(owner, callback, billingResult, list);
                return;
        }
    }
}
