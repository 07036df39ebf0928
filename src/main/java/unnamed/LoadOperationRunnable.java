/*
 * Runnable holding a LoadOperationState. When run, it passes the state to
 * LoadModuleDecoratorTimeout.a in mode 0 and to LoadOperationState.a in every other mode.
 */
package unnamed;

import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class LoadOperationRunnable implements Runnable {
    public final int            mode;
    public final LoadOperationState state;

    public LoadOperationRunnable(LoadOperationState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        int    mode = this.mode;
        LoadOperationState state = this.state;
        switch(mode) {
        case 0:
            LoadModuleDecoratorTimeout.a(state);
            return;
        // Any nonzero mode, negative included, takes this path.
        default:
            LoadOperationState.a(state);
            return;
        }
    }
}
