/*
 * Defers one toolbar action to a later run: kind 0 collapses any expanded action view, and any
 * other kind invalidates the toolbar menu so that it is recreated.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int kind;

    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                toolbar.collapseActionView();
                return;
            default:

                toolbar.invalidateMenu();
                return;
        }
    }
}
