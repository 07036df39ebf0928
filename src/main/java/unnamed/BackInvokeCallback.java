/*
 * Back-invocation callback that runs one of three kinds of target when the system reports a back
 * gesture.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int variant;
    public final Object target;

    public BackInvokeCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        // Variant 0 treats the target as the ad activity. Variant 1 treats it as a Kotlin
        // Function0 and ignores its return value. Any other value treats it as a plain Runnable.
        switch (this.variant) {
            case 0:
                InMobiAdActivity.a((InMobiAdActivity) this.target);
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
