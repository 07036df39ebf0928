package com.zenrolio.foundation.advertising.location;

/**
 * A device location as the foundation's ad code sees it, independent of the platform type that
 * holds it (AndroidLocation wraps android.location.Location).
 */
public interface Location {
    /**
     * Distance in metres, or NaN when the other location cannot be compared with this one.
     */
    float distanceTo(Location location);

    double getAltitude();

    /**
     * These are the coordinates of the wrapped platform location, in whatever units it gives.
     */
    double getLatitude();

    double getLongitude();

    /**
     * The wrapped platform object when it is of the given type, else null.
     */
    <T> T getNativeObject(Class<? extends T> platformObjectType);
}
