/*
 * Wraps a source object as a Firebase ComponentFactory; on create it passes the source and the
 * ComponentContainer to Component.b when kind is 0 and to Component.a for any other kind,
 * returning that result as the component instance.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentCreator implements ComponentFactory {
    public final int kind;
    public final Object source;

    public ComponentCreator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                return Component.b(source, componentContainer);
            default:
                return Component.a(source, componentContainer);
        }
    }
}
