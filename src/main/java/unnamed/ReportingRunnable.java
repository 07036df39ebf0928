/*
 * Defers a call that passes the captured flag and long value to one of two static receivers. Kind
 * 0 selects q.b and every other kind selects t1.F, with target cast to that branch's type. Because
 * the fields are final, the branch is fixed at construction.
 */
package unnamed;

/**
 * Runnable that forwards its captured arguments to one of two targets, chosen by {@code kind}.
 */
public final class ReportingRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;
    public final long value;

    public ReportingRunnable(Object target, boolean flag, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long value = this.value;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.sdk.q.b((com.applovin.impl.sdk.q) target, flag, value);
                return;
            default:
                com.applovin.impl.t1.F((com.applovin.impl.t1) target, flag, value);
                return;
        }
    }
}
