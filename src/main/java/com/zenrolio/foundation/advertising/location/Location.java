package com.zenrolio.foundation.advertising.location;

/**
 * Where the device is, as ad networks are told for targeting; each platform wraps its own location
 * object.
 */
public interface Location {
    /**
     * Metres to the other location.
     */
    float distanceTo(Location location);

    double getAltitude();

    double getLatitude();

    double getLongitude();

    /**
     * The platform's own location object, as the type asked for.
     */
    <T> T getNativeObject(Class<? extends T> platformObjectType);
}
