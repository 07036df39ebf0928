package unnamed;

/**
 * Runnable that forwards the captured task to one of two methods, chosen by {@code mode}.
 */
public final class SwitchedTaskRunnable implements Runnable {

    public final int mode;
    public final com.inmobi.media.ya task;

    public SwitchedTaskRunnable(int mode, com.inmobi.media.ya task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.inmobi.media.ya task = this.task;
        // Mode 0 calls ya.b; every other mode calls ya.a with the same task.
        switch (mode) {
            case 0: com.inmobi.media.ya.b(task); return;
            default: com.inmobi.media.ya.a(task); return;
        }
    }
}
