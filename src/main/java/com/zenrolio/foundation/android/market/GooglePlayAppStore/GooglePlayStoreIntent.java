/*
 * Google Play version of AppStoreIntent. Its three constructors pass their arguments unchanged to
 * the matching parent constructors. It overrides the store lifecycle hooks as final, so no
 * subclass can replace them.
 */
package com.zenrolio.foundation.android.market.GooglePlayAppStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import com.zenrolio.foundation.android.market.AppStore;
import com.zenrolio.foundation.android.market.AppStoreIntent;

import java.util.Collection;

@SuppressLint("ParcelCreator")
public class GooglePlayStoreIntent extends AppStoreIntent {

    public GooglePlayStoreIntent(Context context) {
        super(context);
    }

    public GooglePlayStoreIntent(Context context, String title, Collection<Pair<String, String>> urls) {
        super(context, title, urls);
    }

    public GooglePlayStoreIntent(Context context, String id, String title, String iconId) {
        super(context, id, title, iconId);
    }

    @Override
    public final void initStores() {
        AppStore[] stores = AppStore.values();
    }

    /**
     * clearState and release both have empty bodies, so calling them on this type changes nothing.
     */
    @Override
    public final void clearState() {
    }

    @Override
    public final void release() {
    }
}
