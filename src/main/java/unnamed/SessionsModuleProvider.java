/*
 * Deferred factory that returns one of two Firebase Sessions main-module results computed from a
 * stored Context, chosen by the selector: Companion.a for 0 and Companion.b otherwise. Nothing is
 * cached here, so each invoke() repeats the chosen call.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import kotlin.jvm.functions.Function0;

public final class SessionsModuleProvider implements Function0 {
    // Selects which MainModule factory invoke() calls.
    public final int switchingField;
    public final Context applicationContext;

    public SessionsModuleProvider(Context context, int i) {
        this.switchingField = i;
        this.applicationContext = context;
    }

    @Override
    public final Object invoke() {
        int i = this.switchingField;
        Context context = applicationContext;
        switch (i) {
            case 0: {
                return FirebaseSessionsComponent.MainModule.Companion.a(context);
            }
            default: {
                return FirebaseSessionsComponent.MainModule.Companion.b(context);
            }
        }
    }
}
