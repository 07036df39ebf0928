/*
 * Static helpers that forward to ActivityOptions and the platform measurement APIs, returning the
 * platform builder or result unchanged.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceParams;
import android.app.ActivityOptions;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public final class MeasurementUtils {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        // Passes mode 1 to the platform setter and returns whatever that setter returns.
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    public static void noOp() {
    }

    public static void registerSource(MeasurementManager manager, Uri uri, Executor executor, OutcomeReceiver receiver) {
        // Registers the source with a null input event. The outcome is delivered to receiver on
        // executor.
        manager.registerSource(uri, null, executor, receiver);
    }
}
