/*
 * Shows or hides a drawer debug item whenever the debug menu reports its enabled state.
 */
package unnamed;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;

public final class DebugItemVisibilityListener implements DebugMenu.OnEnableListener {
    public final DrawerDebugItem item;

    public DebugItemVisibilityListener(DrawerDebugItem item) {
        this.item = item;
    }

    @Override
    public final void onEnable(boolean enabled) {
        int i = DrawerDebugItem.d;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden item takes no layout space.
        int visibility = enabled ? 0 : 8;
        item.setVisibility(visibility);
    }
}
