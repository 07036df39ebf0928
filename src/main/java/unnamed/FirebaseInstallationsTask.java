/*
 * Runnable that defers one static FirebaseInstallations call on a stored instance. The boolean
 * given at construction is passed unchanged to a when the selector is 0 and to b otherwise.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsTask implements Runnable {
    // Selects which FirebaseInstallations call run() makes.
    public final int switchingField;
    public final FirebaseInstallations installations;
    public final boolean async;

    public FirebaseInstallationsTask(FirebaseInstallations firebaseInstallations, boolean async, int switchingField) {
        this.switchingField = switchingField;
        installations = firebaseInstallations;
        this.async = async;
    }

    @Override
    public final void run() {
        int i = switchingField;
        boolean async = this.async;
        FirebaseInstallations installations = this.installations;
        switch (i) {
            case 0: {
                FirebaseInstallations.a(installations, async);

                return;
            }
            // Every selector other than 0 takes this path, so only 0 reaches a.
            default: {
                FirebaseInstallations.b(installations, async);

                return;
            }
        }
    }
}
