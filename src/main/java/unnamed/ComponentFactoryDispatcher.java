/*
 * Adapts one of two static factory calls to Firebase's ComponentFactory interface, chosen by the
 * mode given at construction. The create method passes the stored name, the payload and the
 * container it receives straight through and returns whatever the chosen call returns.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryDispatcher implements ComponentFactory {
    /**
     * Only 0 is tested; every other value selects the LibraryVersionComponent path.
     */
    public final int mode;
    public final String name;
    public final Object payload;

    public ComponentFactoryDispatcher(String name, Object payload, int mode) {
        this.mode = mode;
        this.name = name;
        this.payload = payload;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int mode = this.mode;
        Object payload = this.payload;
        String name = this.name;
        switch (mode) {
            case 0:
                return ComponentMonitor.a(name, (Component) payload, componentContainer);
            default:
                // Here the payload must be a VersionExtractor; a Component payload in this branch
                // fails with ClassCastException when create runs, not at construction.
                return LibraryVersionComponent.a(name, (LibraryVersionComponent.VersionExtractor) payload, componentContainer);
        }
    }
}
