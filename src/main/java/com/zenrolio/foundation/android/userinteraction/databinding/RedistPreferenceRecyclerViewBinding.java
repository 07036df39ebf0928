/*
 * Wraps a layout whose root is a PreferencesRecyclerView, keeping that view as the binding's root.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.preference.PreferencesRecyclerView;

import unnamed.MiscUtils;

public final class RedistPreferenceRecyclerViewBinding implements ViewBinding {

    @NonNull
    private final PreferencesRecyclerView rootView;

    private RedistPreferenceRecyclerViewBinding(@NonNull PreferencesRecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PreferencesRecyclerView getRoot() {
        return rootView;
    }

    /**
     * No child IDs are checked. A null view is passed by name to MiscUtils.throwNullPointer, after
     * which null is returned. Any non-null view that is not a PreferencesRecyclerView makes the
     * cast throw ClassCastException.
     */
    public static RedistPreferenceRecyclerViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            MiscUtils.throwNullPointer("rootView");
            return null;
        }

        PreferencesRecyclerView preferencesRecyclerView = (PreferencesRecyclerView) rootView;

        return new RedistPreferenceRecyclerViewBinding(preferencesRecyclerView);
    }
}
