/*
 * Captures a bid token collection listener and a string so that a later run passes both to a
 * static method of l2: kind 0 picks o and every other value picks I.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    public final int kind;
    public final AppLovinBidTokenCollectionListener listener;
    public final String text;
    public BidTokenRunnable(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String text, int kind) {
this.kind = kind;
this.listener = appLovinBidTokenCollectionListener;
this.text = text;
}

    @Override
    public final void run() {
        // Nothing is checked at construction, so a null listener or text reaches l2 as given.
        switch (this.kind) {
            case 0:
                com.applovin.impl.l2.o(this.listener, this.text);
                return;
            default:
                com.applovin.impl.l2.I(this.listener, this.text);
                return;
        }
    }
}
