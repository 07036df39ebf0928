/*
 * Firebase component factory that builds an object from the ComponentContainer handed to create(),
 * using a value captured at construction. With selector 0 that value is a CrashlyticsRegistrar
 * passed to CrashlyticsRegistrar.a; with any other selector it is a Qualified passed to
 * DefaultHeartBeatController.c.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class SwitchingComponentFactory implements ComponentFactory {
    // Selects which factory create() delegates to.
    public final int switchingField;
    /**
     * The stored object's required type depends on the selector, and a mismatch throws
     * ClassCastException only when create() runs.
     */
    public final Object continuationToTailCall;

    public SwitchingComponentFactory(Object continuationToTailCall, int switchingField) {
        this.switchingField = switchingField;
        this.continuationToTailCall = continuationToTailCall;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object continuationToTailCall = this.continuationToTailCall;
        switch (switchingField) {
            case 0: {
                CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) continuationToTailCall;

                return CrashlyticsRegistrar.a(crashlyticsRegistrar, componentContainer);
            }
            default: {
                Qualified heartBeatInfoQualified = (Qualified) continuationToTailCall;

                return DefaultHeartBeatController.c(heartBeatInfoQualified, componentContainer);
            }
        }
    }
}
