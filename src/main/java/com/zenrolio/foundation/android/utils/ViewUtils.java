/*
 * Runs an action after a view's first layout with nonzero size, through a RunWhenLaidOutListener.
 * A GONE view gets only a logged warning.
 */
package com.zenrolio.foundation.android.utils;

import android.util.Log;
import android.view.View;


public class ViewUtils {

    public static void runWhenLaidOut(final View view, final Runnable action) {

        if (view.getVisibility() != View.GONE) {

            view.getViewTreeObserver().addOnGlobalLayoutListener(new RunWhenLaidOutListener(view, action));
        } else
            Log.w("ViewUtils", "Attempting to register global layout observer on a GONE view");
    }
}
