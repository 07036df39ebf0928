/*
 * Click listener that either opens the debug menu screen or forwards the click to
 * RemoveAdsViewWrapper, depending on the selector set at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenrolio.foundation.advertising.admob.nativead.internal.RemoveAdsViewWrapper;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugMenuActivity;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;

public final class ContextClickListener implements View.OnClickListener {
    public final int selector;


    public final Context context;

    public ContextClickListener(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                int i = DrawerDebugItem.d;
                DebugMenu menu = DebugMenu.INSTANCE;
                // The explicit Intent has no action or data URI, targets DebugMenuActivity and is
                // started from the stored context.
                this.context.startActivity(new Intent(null, null, this.context, DebugMenuActivity.class));
                break;
            default:
                // Every selector other than 0 takes this path with the stored context and the
                // clicked view.
                RemoveAdsViewWrapper.a(this.context, view);
                break;
        }
    }
}
