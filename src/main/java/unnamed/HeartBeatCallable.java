/*
 * Callable that returns the result of a static DefaultHeartBeatController method for the stored
 * controller. Mode 0 calls d and any other mode calls a. This lets either call be submitted to an
 * executor and read back through a Future.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {

    public final DefaultHeartBeatController heartBeatController;

    /**
     * Fixed at construction. Only 0 selects d, and every other value selects a.
     */
    public final int modeIndex;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.modeIndex = i;
        this.heartBeatController = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int mode = this.modeIndex;
        DefaultHeartBeatController heartBeatController = this.heartBeatController;
        switch (mode) {
            case 0:
                return DefaultHeartBeatController.d(heartBeatController);
            default:
                return DefaultHeartBeatController.a(heartBeatController);
        }
    }
}
