/*
 * Wraps an android.location.Location so it can stand in for the platform-neutral Location type,
 * delegating coordinates, equality and hashing to the wrapped object.
 */
package com.zenrolio.foundation.android.advertising.location;

import com.zenrolio.foundation.advertising.location.Location;

public class AndroidLocation implements Location {
   public final android.location.Location location;

   public AndroidLocation(android.location.Location location) {
      this.location = location;
   }

   /**
    * Returns NaN when the other location is not an AndroidLocation or wraps null. Otherwise it
    * returns Android's distance in meters.
    */
   @Override
   public float distanceTo(Location location) {
      if (location instanceof AndroidLocation) {
         AndroidLocation androidLocation = (AndroidLocation)location;
         return androidLocation.location != null ? this.location.distanceTo(androidLocation.location) : Float.NaN;
      } else {
         return Float.NaN;
      }
   }

   /**
    * Equality and hashCode both delegate to the wrapped location, so they stay consistent. Both
    * require this instance's location to be non-null.
    */
   @Override
   public boolean equals(Object obj) {
      return obj instanceof AndroidLocation && this.location.equals(((AndroidLocation)obj).location);
   }

   @Override
   public double getAltitude() {
      return this.location.getAltitude();
   }

   @Override
   public double getLatitude() {
      return this.location.getLatitude();
   }

   @Override
   public double getLongitude() {
      return this.location.getLongitude();
   }

   /**
    * Returns null, rather than throwing, when the wrapped object is not an instance of the
    * requested type.
    */
   @Override
   public <T> T getNativeObject(Class<? extends T> platformObjectType) {
      return platformObjectType.isInstance(this.location) ? platformObjectType.cast(this.location) : null;
   }

   @Override
   public int hashCode() {
      return this.location.hashCode();
   }
}
