/*
 * Supplies a Firebase value on demand. Kind 0 treats the target as a String for
 * ComponentDiscovery.a, and any other kind treats it as a FirebaseApp for FirebaseInstallations.d.
 * Nothing is cached here, so each get call repeats the static call.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ProviderSupplier implements Provider {

    public final int kind;
    public final Object target;

    public ProviderSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ComponentDiscovery.a(((String)this.target));
            default:
                return FirebaseInstallations.d(((FirebaseApp) this.target));
        }
    }
}
