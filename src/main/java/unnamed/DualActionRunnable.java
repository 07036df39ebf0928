/*
 * Runnable that passes a stored z3 to z3.b when its mode is 0, and to z3.a for any other mode.
 */
package unnamed;

import com.applovin.impl.z3;

public final class DualActionRunnable implements Runnable {

    public final z3 target;
    public final int modeIndex;

    public DualActionRunnable(z3 target, int modeIndex) {
        this.modeIndex = modeIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        z3 target = this.target;
        // The test is inverted: any nonzero mode goes to a, and only 0 goes to b.
        if (mode != 0) {
            z3.a(target);
        } else {
            z3.b(target);
        }
    }
}
