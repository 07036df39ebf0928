/*
 * Firebase Provider whose get method hands the stored registrar to one of two static methods,
 * chosen by mode. Mode 0 selects ComponentRuntime.c, and any other mode selects
 * ComponentRuntime.Builder.a.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final int               mode;
    public final ComponentRegistrar registrar;

    public ComponentProvider(ComponentRegistrar registrar, int mode) {
        this.mode = mode;
        this.registrar = registrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int               mode  = this.mode;
        ComponentRegistrar registrar = this.registrar;
        // Nothing is cached here, so every get call repeats the forwarded call and returns its
        // fresh result.
        switch (mode) {
            case 0:
                return ComponentRuntime.c(registrar);
            default:
                return ComponentRuntime.Builder.a(registrar);
        }
    }
}
