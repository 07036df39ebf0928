/*
 * Holds three small static wrappers: an empty noop, one that lets the ad activity show over the
 * lock screen, and one that builds a DelegateLastClassLoader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderHelper {

    public static void noop() {
    }

    public static void showOverLockScreen(@NonNull final InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }

    @NonNull
    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader parent, String dexPath) {
        // The constructor takes the dex path before the parent, the reverse of this method's
        // parameters.
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
