/*
 * Runnable that keeps a Kotlin callback and a Y9 item and, when run, passes both to one of three
 * static methods picked by mode. The fields are final, so every run of one instance repeats the
 * same call.
 */
package unnamed;

import com.inmobi.media.V9;
import com.inmobi.media.Y9;

import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    public final int                 mode;
    public final Function1                   callback;
    public final Y9 item;

    public CallbackRunnable(Function1 callback, Y9 item, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void run() {
        int                    mode = this.mode;
        Y9 item = this.item;
        Function1                callback = this.callback;
        switch(mode) {
        // Mode 0 is the only case routed to V9; the other modes use Y9's own static methods with
        // the same two arguments.
        case 0:
            V9.a(callback, item);
            return;
        case 1:
            Y9.a(callback, item);
            return;
        default:
            Y9.b(callback, item);
            return;
        }
    }
}
