/*
 * One dialog dismiss listener that routes to one of five handlers by mode. The target is typed
 * Object and cast per branch, so the object supplied at construction must match its mode or
 * onDismiss throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.applovin.impl.adview.a;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int    mode;
    public final Object target;

    public DismissDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int    mode = this.mode;
        Object target = this.target;
        switch(mode) {
        case 0:
            NativeAdPresenter.b((NativeAdPresenter)target, dialog);
            return;
        // Mode 1 ignores the dialog and only finishes the purchase activity.
        case 1:
            ((PurchaseActivity)target).finish();
            return;
        case 2:
            a.r((a)target, dialog);
            return;
        case 3:
            com.applovin.impl.h.d((com.applovin.impl.h)target, dialog);
            return;
        default:
            // Here the target is a plain Runnable, handed over together with the dismissed dialog.
            com.applovin.impl.h2.b((Runnable)target, dialog);
            return;
        }
    }
}
