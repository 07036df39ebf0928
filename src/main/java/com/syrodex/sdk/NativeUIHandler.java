package com.syrodex.sdk;

import android.view.View;
import android.view.ViewGroup;

/** Builds the app's view of a native ad for a list position of RFMNativeAdAdapter. */
public interface NativeUIHandler {
    /**
     * convertView may be a recycled view to reuse, as in an Adapter's getView.
     */
    View getNativeLayout(int position, View convertView, ViewGroup parent, RFMNativeAdResponse nativeAdResponse);
}
