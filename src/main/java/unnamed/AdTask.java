/*
 * Runnable that defers one static call on a stored v3 object until run() is invoked, the call
 * fixed by the integer given at construction.
 */
package unnamed;

public final class AdTask implements Runnable {
    // Selects which call run() makes.
    public final int switchingField;
    public final com.applovin.impl.v3 adObject;

    public AdTask(com.applovin.impl.v3 adObject, int switchingField) {
        this.switchingField = switchingField;
        this.adObject = adObject;
    }

    @Override
    public final void run() {
        int switchingField = this.switchingField;
        com.applovin.impl.v3 adObject = this.adObject;
        switch (switchingField) {
            case 0: {
                com.applovin.impl.v3.e(adObject);
            } break;
            case 1: {
                com.applovin.impl.v3.g(adObject);
            } break;
            // Every selector other than 0 and 1, negatives included, lands here and calls d.
            default: {
                com.applovin.impl.v3.d(adObject);
            }
        }
    }
}
