/*
 * Runnable that stores a VungleWebClient and a WebView. When run, it passes both to
 * VungleWebClient.d for mode 0, c for mode 1, or a for any other mode.
 */
package unnamed;

import android.webkit.WebView;

import com.vungle.ads.internal.ui.VungleWebClient;

public final class VungleWebRunnable implements Runnable {

    public final VungleWebClient client;
    /**
     * The same WebView goes to whichever static method the mode selects.
     */
    public final WebView view;
    /**
     * Chosen at construction. Values above 1 and negative values both select a.
     */
    public final int modeIndex;

    public VungleWebRunnable(VungleWebClient client, WebView view, int modeIndex) {
        this.modeIndex = modeIndex;
        this.client = client;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        WebView view = this.view;
        VungleWebClient client = this.client;
        switch (mode) {
            case 0:
                VungleWebClient.d(client, view);
                return;
            case 1:
                VungleWebClient.c(client, view);
                return;
            default:
                VungleWebClient.a(client, view);
        }
    }
}
