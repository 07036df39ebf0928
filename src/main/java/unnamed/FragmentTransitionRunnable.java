/*
 * Defers a call on a captured ArrayList. Mode 0 passes the list to FragmentTransition.c with a
 * fixed 4, and any other mode passes it to u2.a.
 */
package unnamed;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransition;

import java.util.ArrayList;

public final class FragmentTransitionRunnable implements Runnable {
    public final int mode;
    public final ArrayList list;

    public FragmentTransitionRunnable(ArrayList list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int ignored = DefaultSpecialEffectsController.g_2;
                FragmentTransition.c(((ArrayList)this.list), 4);
                return;
            default:
                com.inmobi.media.u2.a(((ArrayList)this.list));
        }
    }
}
