package com.syrodex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

/** Sets the screen orientation of the activity an ad plays in. */
public class OrientationManager {

    public enum Orientation {
        PORTRAIT, LANDSCAPE, NONE
    }

    public final Context context;

    public OrientationManager(Context context) {
        this.context = context;
    }

    /**
     * Asks the activity for the orientation; {@code lock} keeps it there, otherwise the sensor may
     * still turn within it. False when the context is no activity.
     */
    public boolean setOrientation(Orientation orientation, boolean lock) {
        // An application or service context cannot set an orientation.
        if (!(context instanceof Activity)) {
            return false;
        }
        int requested;
        switch (orientation) {
            case PORTRAIT:
                // Without the lock the sensor may still flip between portrait and reverse
                // portrait; landscape works the same way.
                requested = lock ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                break;
            case LANDSCAPE:
                requested = lock ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            default:
                // NONE hands the choice back to the system.
                requested = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                break;
        }
        ((Activity) context).setRequestedOrientation(requested);
        return true;
    }
}
