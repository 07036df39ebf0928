/*
 * Thin static wrappers around Android platform calls that use back-invocation callbacks,
 * PackageInfoFlags and the class-typed getParcelableExtra. Each method forwards its arguments
 * unchanged to a single platform call and returns that call's result.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.Z5;

public final class Api33CompatUtils {
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback)callback;
    }

    /**
     * Wraps a zero flag value, so package lookups made with it request no optional PackageInfo
     * fields.
     */
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageInfo getAndroidPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("android", flags);
    }

    public static Object getTelemetryInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Z5.class);
    }

    /**
     * Propagates NameNotFoundException to the caller when that package is not installed;
     * getAndroidPackageInfo does the same.
     */
    public static PackageInfo getVendingPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("com.android.vending", flags);
    }

    public static void registerBaseBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    /**
     * Registers at priority 1000000 instead of the 0 used by registerBaseBackCallback. The
     * dispatcher delivers back events to higher-priority callbacks first, so this callback takes
     * precedence when both are registered.
     */
    public static void registerOnBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
