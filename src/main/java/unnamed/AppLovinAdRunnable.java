/*
 * Runnable that keeps a q1 and a mode index, fixed at construction. When run, it hands the q1 to
 * one static q1 method: A for mode 0, z for mode 1, and B for anything else.
 */
package unnamed;

import com.applovin.impl.q1;

public final class AppLovinAdRunnable implements Runnable {

    public final q1 adTask;
    public final int modeIndex;

    public AppLovinAdRunnable(q1 adTask, int modeIndex) {
        this.modeIndex = modeIndex;
        this.adTask = adTask;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        q1 adTask = this.adTask;
        switch (mode) {
            case 0:
                q1.A(adTask);
                return;
            case 1:
                q1.z(adTask);
                return;
            // Modes 2 and above, and negative values, all land here.
            default:
                q1.B(adTask);
        }
    }
}
