/*
 * Packages a target, an Activity and a kind code into a Runnable. Its run() picks one of three
 * static methods of the target's class by kind and passes it the target and the activity.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final int kind;


    public final com.applovin.impl.mediation.g target;
    public final Activity activity;

    public ActivityRunnable(com.applovin.impl.mediation.g target, Activity activity, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                com.applovin.impl.mediation.g.t(target, activity);
                return;
            case 1:

                com.applovin.impl.mediation.g.s(target, activity);
                return;
            // Every kind other than 0 or 1, including negative values, takes this branch.
            default:

                com.applovin.impl.mediation.g.r(target, activity);
                return;
        }
    }
}
