/*
 * Runnable carrying a D5 target and two strings fixed at construction. When run, it passes all
 * three, in the order target, first, second, to one of five static D5 methods chosen by mode.
 */
package unnamed;

import com.inmobi.media.D5;

public final class TwoArgRunnable implements Runnable {
    public final int    mode;
    public final String first;
    public final String second;
    public final D5 target;

    public TwoArgRunnable(D5 target, String first, String second, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int               mode = this.mode;
        String second = this.second;
        String first  = this.first;
        D5 obj  = this.target;
        switch(mode) {
        case 0:
            D5.a(obj, first, second);
            return;
        case 1:
            D5.c(obj, first, second);
            return;
        case 2:
            D5.d(obj, first, second);
            return;
        case 3:
            D5.e(obj, first, second);
            return;
        // Modes outside 0 to 3, negatives included, reach D5.b.
        default:
            D5.b(obj, first, second);
            return;
        }
    }
}
