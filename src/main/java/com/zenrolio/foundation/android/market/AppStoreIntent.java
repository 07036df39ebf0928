package com.zenrolio.foundation.android.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Pair;

import java.util.Collection;
import java.util.Collections;

/**
 * A view intent for an app's page in an app store. The page opens in the first store of
 * {@link AppStore} whose app is installed; when none is, the first store's web page opens in the
 * browser. Subclasses name the stores they serve.
 */
public abstract class AppStoreIntent extends Intent {

    /**
     * This app's own page.
     */
    public AppStoreIntent(Context context) {
        // No query parameters, so the link is the bare page of this app.
        this(context, context.getPackageName(), Collections.<Pair<String, String>>emptyList());
    }

    /**
     * The page of packageName, with each pair added to the link as a query parameter (name,
     * value).
     */
    public AppStoreIntent(Context context, String packageName, Collection<Pair<String, String>> params) {
        super(Intent.ACTION_VIEW);
        initStores();
        AppStore[] stores = AppStore.values();
        AppStore installedStore = null;
        for (AppStore store : stores) {
            // The first installed store in enum order wins; later ones are not checked.
            if (isInstalled(context, store.storePackageName)) {
                installedStore = store;
                break;
            }
        }
        String link = installedStore != null ? installedStore.appLink : stores[0].webLink;
        Uri.Builder uri = Uri.parse(link + packageName).buildUpon();
        for (Pair<String, String> param : params) {
            // appendQueryParameter encodes name and value, so "&" and "=" inside a value stay
            // within that one parameter.
            uri.appendQueryParameter(param.first, param.second);
        }
        setData(uri.build());
        if (installedStore != null) {
            // Pins the intent to the store app; when no store is installed any app handling the
            // web link may take it.
            setPackage(installedStore.storePackageName);
        }
    }

    /**
     * The page of packageName, with a referrer naming the app that sends the user there (source)
     * and the campaign, so the store can tell where installs come from.
     */
    public AppStoreIntent(Context context, String packageName, String source, String campaign) {
        // With source "app" and campaign "rate" the referrer value is
        // "utm_source=app&utm_campaign=rate", sent encoded as a single parameter.
        this(context, packageName, Collections.singletonList(
                new Pair<>("referrer", "utm_source=" + source + "&utm_campaign=" + campaign)));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Called first when the intent is built, before a store is picked.
     */
    public abstract void initStores();

    public abstract void clearState();

    public abstract void release();
}
