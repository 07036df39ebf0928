/*
 * On each application lifecycle event, refreshes the Crashlytics custom keys and logs the event as
 * a Crashlytics log line.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.analytics.firebase.FirebaseUsageLogger;
import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleCrashlyticsLogger implements Function2 {


    public final Context context;
    public final FirebaseUsageLogger logger;

    public LifecycleCrashlyticsLogger(Context context, FirebaseUsageLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public final Object invoke(Object owner, Object eventArg) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
        Lifecycle.Event event = (Lifecycle.Event) eventArg;
        // Compares the state the event leads to. ON_RESUME leads to RESUMED, so both flags are
        // true; ON_PAUSE leads to STARTED, so only isStarted stays true; ON_STOP leads to CREATED
        // and clears both.
        boolean isResumed = event.getTargetState().compareTo(Lifecycle.State.RESUMED) >= 0;
        boolean isStarted = event.getTargetState().compareTo(Lifecycle.State.STARTED) >= 0;
        // A fresh CrashlyticsKeyBuilder is made per event, with isResumed becoming appVisible and
        // isStarted becoming appForeground.
        FirebaseCrashlyticsKt.setCustomKeys(FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE), new CrashlyticsKeyBuilder(isResumed, isStarted, this.context, this.logger));
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).log("Application lifecycle: " + event);
        return Unit.INSTANCE;
    }
}
