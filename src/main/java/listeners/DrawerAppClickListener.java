package listeners;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionAppListView;

/**
 * The app-click listener that CrossPromotionAppListView is given: it holds the drawer view whose
 * context opens the clicked app (or its store page).
 */
public final class DrawerAppClickListener implements CrossPromotionAppListView.OnAppClickListener {
    /**
     * Holding the view also holds its context for as long as this listener lives.
     */
    public final View view;

    public DrawerAppClickListener(View view) {
        this.view = view;
    }
}
