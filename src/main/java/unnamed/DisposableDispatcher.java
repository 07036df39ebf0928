/*
 * DisposableHandle whose dispose method undoes one of two registrations, chosen by mode. Mode 0
 * removes a Runnable from a HandlerContext's handler. Any other mode detaches a file-change
 * listener, keyed by path, from the shared MulticastFileObserver map. Unlike the other dispatchers
 * here, the constructor takes the mode first.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposableDispatcher implements DisposableHandle {
    public final int mode;
    public final Object     first;
    public final Object     second;

    public DisposableDispatcher(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        switch(this.mode) {
        // Mode 0 reads first as the HandlerContext and second as the posted Runnable; removing the
        // callback cancels it if it has not run yet.
        case 0:
            ((HandlerContext)this.first).handler.removeCallbacks((Runnable)this.second);
            return;
        default:
            String path = (String)this.first;
            Function1 listener = (Function1)this.second;
            // The lookup, the removal and the stop run as one step under the lock held on
            // MulticastFileObserver.c.
            synchronized(MulticastFileObserver.c) {
                LinkedHashMap observers = MulticastFileObserver.d;
                MulticastFileObserver observer = (MulticastFileObserver)observers.get(path);
                // A path with no observer, as after a second dispose, makes this a no-op.
                if (observer != null) {
                    observer.a.remove(listener);
                    if (observer.a.isEmpty()) {
                        // Once the last listener is gone, the map entry is dropped before watching
                        // stops, so no later lookup under the lock finds a stopped observer.
                        observers.remove(path);
                        observer.stopWatching();
                    }
                }
            }
            return;
        }
    }
}
