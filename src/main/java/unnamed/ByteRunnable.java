/*
 * Runnable carrying an untyped target and a byte; the selector decides whether target is cast to
 * ec or to o0 before the call, so a target of the wrong type for its selector throws
 * ClassCastException when run.
 */
package unnamed;

import com.inmobi.media.ec;

public final class ByteRunnable implements Runnable {
    public final int selector;


    public final Object target;
    public final byte value;

    public ByteRunnable(Object target, byte value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                ec.a((ec) target, value);
                return;
            default:
                com.inmobi.media.n0.a((com.inmobi.media.o0) target, value);
        }
    }
}
