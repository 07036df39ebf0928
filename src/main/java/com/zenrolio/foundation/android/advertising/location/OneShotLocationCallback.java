/*
 * Handles the result of the update request that LocationProvider.requestLocation starts. A
 * non-null fix is cached through notifyListeners and then dispatched to listeners. An analytics
 * event records whether the fix was null and which bucket the time since startTime falls in. The
 * callback then unregisters itself, whether or not a location arrived.
 */
package com.zenrolio.foundation.android.advertising.location;

import android.location.Location;

import com.zenrolio.foundation.analytics.IUsageLogger;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class OneShotLocationCallback extends LocationCallback {
   public final LocationProvider provider;
   public final long startTime;

   public OneShotLocationCallback(LocationProvider provider, long startTime) {
      this.provider = provider;
      this.startTime = startTime;
   }

   @Override
   public void onLocationResult(LocationResult locationResult) {
      LocationProvider.log.debug("LocationServices.locationChanged");
      Location location = locationResult.getLastLocation();
      if (location != null) {
         LocationProvider.log.info("Received updated location");
         this.provider.notifyListeners(location);
         // Must follow notifyListeners, because that call sets the lastLocation sent here.
         this.provider.dispatchLocation(this.provider.lastLocation);
      }

      IUsageLogger usageLogger = PlatformSpecific.getInstance().getUsageLogger();
      boolean locationIsNull;
      if (location == null) {
         locationIsNull = true;
      } else {
         locationIsNull = false;
      }

      // Buckets include their lower bound and exclude their upper one. For example, 2500 falls
      // into "2-3s", 1999 into "1-2s", and 20000 into ">20s".
      long elapsed = Duration.now() - this.startTime;
      Param[] params = new Param[2];
      String status;
      if (locationIsNull) {
         status = "LocationUpdated (location is null)";
      } else {
         status = "LocationUpdated";
      }

      params[0] = new Param("Status", status);
      String timeBucket;
      if (elapsed < 500L) {
         timeBucket = "<500ms";
      } else if (elapsed < 1000L) {
         timeBucket = "500-1000ms";
      } else if (elapsed < 2000L) {
         timeBucket = "1-2s";
      } else if (elapsed < 3000L) {
         timeBucket = "2-3s";
      } else if (elapsed < 4000L) {
         timeBucket = "3-4s";
      } else if (elapsed < 5000L) {
         timeBucket = "4-5s";
      } else if (elapsed < 6000L) {
         timeBucket = "5-6s";
      } else if (elapsed < 8000L) {
         timeBucket = "6-8s";
      } else if (elapsed < 10000L) {
         timeBucket = "8-10s";
      } else if (elapsed < 20000L) {
         timeBucket = "10-20s";
      } else {
         timeBucket = ">20s";
      }

      params[1] = new Param("Time", timeBucket);
      usageLogger.logEvent(new LocationProvider.LocationEvent(params));
      // Ends updates after the first result, even a null one, which makes the request one-shot.
      this.provider.fusedClient.removeLocationUpdates(this);
   }
}
