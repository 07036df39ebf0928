/*
 * Runnable that defers one static call on a stored a1 object until run() is invoked, the call
 * fixed by the integer given at construction.
 */
package unnamed;

public final class ActivityActionTask implements Runnable {
    // Selects which call run() makes.
    public final int switchingField;
    public final com.applovin.impl.a1 action;

    public ActivityActionTask(com.applovin.impl.a1 action, int i) {
        this.switchingField = i;
        this.action = action;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        com.applovin.impl.a1 action = this.action;
        switch (i) {
            case 0: {
                com.applovin.impl.a1.e(action);
            } break;
            case 1: {
                com.applovin.impl.a1.g(action);
            } break;
            // Every selector other than 0 and 1, negatives included, lands here and calls d.
            default: {
                com.applovin.impl.a1.d(action);
            }
        }
    }
}
