/*
 * A single ComponentFactory that forwards create to one of eleven static registrar methods, chosen
 * by the kind given at construction, so each component registration can use its own instance. The
 * container passed in is handed through untouched, and the registrar's result is returned as the
 * component.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int kind;

    public FirebaseComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override  // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        // Kinds 0 to 9 each map to one registrar method. Any other value, including negatives,
        // falls to TransportRegistrar.a, so an out-of-range kind builds that component instead of
        // throwing.
        switch(this.kind) {
            case 0: {
                return DefaultUserAgentPublisher.a(container);
            }
            case 1: {
                return ExecutorsRegistrar.g(container);
            }
            case 2: {
                return ExecutorsRegistrar.e(container);
            }
            case 3: {
                return ExecutorsRegistrar.a(container);
            }
            case 4: {
                return ExecutorsRegistrar.d(container);
            }
            case 5: {
                return FirebaseInstallationsRegistrar.a(container);
            }
            case 6: {
                return FirebaseSessionsRegistrar.b(container);
            }
            case 7: {
                return FirebaseSessionsRegistrar.a(container);
            }
            case 8: {
                return TransportRegistrar.c(container);
            }
            case 9: {
                return TransportRegistrar.b(container);
            }
            default: {
                return TransportRegistrar.a(container);
            }
        }
    }
}
