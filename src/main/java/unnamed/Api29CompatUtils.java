/*
 * Thin static wrappers around platform calls that exist only from Android API level 29, so callers
 * can reach them from one place after their own version check. Each method forwards its arguments
 * to a single platform call, filling in fixed values where a parameter is missing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.os.VibrationEffect;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLSocket;

import zenvetec.mobile.discount.calculator.R;

public final class Api29CompatUtils {
    public static VibrationEffect createClickEffect() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    public static void disableStatusBarContrast(Window stbContrast) {
        stbContrast.setStatusBarContrastEnforced(false);
    }

    public static void saveStyleableDefault(CoordinatorLayout xAtt, Context c, int[] index, AttributeSet attrs, TypedArray a) {
        // Passes 0 as the default style attribute and the CoordinatorLayout widget style as the
        // default style resource.
        xAtt.saveAttributeDataForStyleable(c, index,
            attrs, a, 0, R.style.Widget_Support_CoordinatorLayout);
    }

    public static void saveStyleable(CoordinatorLayout xF, Context style, int[] context, AttributeSet bindings, TypedArray storage, int c) {
        // Here the caller supplies the default style attribute, and the default style resource is
        // 0.
        xF.saveAttributeDataForStyleable(style, context,
            bindings, storage, c, 0);
    }

    public static void enableSessionTickets(SSLSocket connection) {
        SSLSockets.setUseSessionTickets(connection, true);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent service, ServiceConnection conn, int flags, Executor filter) {
        // The wrapper takes the connection before the flags and executor, while the platform call
        // expects it last.
        return context.bindService(service, flags, filter, conn);
    }

    public static boolean bindServiceWithExecutorService(Context context, Intent action, ExecutorService executor, ServiceConnection conn) {
        // Binds with the fixed BIND_AUTO_CREATE flag, so the service is created if it is not
        // already running.
        return context.bindService(action, Context.BIND_AUTO_CREATE, executor, conn);
    }
}
