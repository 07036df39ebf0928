/*
 * Runnable that reports a show failure for a Unity Ads show operation. It passes the operation
 * state, error code and message together, either to the timeout decorator's handler or to the
 * operation state's own handler.
 */
package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorTask implements Runnable {
    public final int variant;
    public final String message;
    public final UnityAds.UnityAdsShowError error;
    public final ShowOperationState state;

    public ShowErrorTask(ShowOperationState showOperationState, UnityAds.UnityAdsShowError unityAdsShowError, String str, int i) {
        this.variant = i;
        this.state = showOperationState;
        this.error = unityAdsShowError;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        String str = this.message;
        UnityAds.UnityAdsShowError unityAdsShowError = this.error;
        ShowOperationState showOperationState = this.state;
        // Variant 0 sends the report through ShowModuleDecoratorTimeout. Any other value calls
        // ShowOperationState.c. Both receive the same three values in the same order.
        switch (i) {
            case 0:
                ShowModuleDecoratorTimeout.a(showOperationState, unityAdsShowError, str);
                return;
            default:
                ShowOperationState.c(showOperationState, unityAdsShowError, str);
                return;
        }
    }
}
