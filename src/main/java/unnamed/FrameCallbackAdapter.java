/*
 * Choreographer.FrameCallback that runs the wrapped Runnable each time it is called back, ignoring
 * the frame timestamp.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final Runnable callback;

    public FrameCallbackAdapter(Runnable runnable) {
        this.callback = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        this.callback.run();
    }
}
