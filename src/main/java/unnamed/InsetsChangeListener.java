/*
 * Keeps a shared AtomicBoolean set to whether the input method editor is among the insets the
 * window controller can currently control.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean flag;

    public InsetsChangeListener(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // Other inset type bits in the mask are ignored.
        this.flag.set((i & WindowInsets.Type.ime()) != 0);
    }
}
