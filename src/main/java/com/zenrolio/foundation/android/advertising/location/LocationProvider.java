/*
 * Lazily created singleton that gets device location from the fused location client and caches the
 * latest fix with its timestamp. Each fix is persisted to application settings, and the persisted
 * fix is restored when the singleton is created. requestLocation dispatches the last known fix to
 * registered listeners and, with permission, starts an update request. OneShotLocationCallback
 * handles that request: it stores and dispatches the first result, then unregisters.
 * getLastLocation always returns the cached fix at once. If the cache is older than 300000
 * Duration.now() units, it also starts a background refresh.
 */
package com.zenrolio.foundation.android.advertising.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.zenrolio.foundation.advertising.location.ILocationListener;
import com.zenrolio.foundation.advertising.location.ILocationProvider;
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.applicationmanagement.IApplicationSettings;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint({"MissingPermission"})
public class LocationProvider implements ILocationProvider {
   // Also used by OneShotLocationCallback.
   public static final Log log = LogFactory.createLog("LocationProvider");
   @SuppressLint({"StaticFieldLeak"})
   public static volatile LocationProvider instance = null;
   public final Context context;
   public FusedLocationProviderClient fusedClient;
   public AndroidLocation lastLocation;
   public long lastLocationTime;
   // Copy-on-write lets dispatchLocation iterate while listeners are being added or removed.
   public List<ILocationListener> listeners;
   // Limits the missing-permission warning and analytics event to once per instance.
   public boolean permissionWarned;
   public final IApplicationSettings settings;

   public LocationProvider() {
      // Requires ApplicationDelegateBase to hold the application context before the first
      // getInstance call.
      this.context = ApplicationDelegateBase.applicationContext;
      this.settings = ApplicationDelegateBase.getApplicationSettings();
      this.fusedClient = LocationServices.getFusedLocationProviderClient(this.context);
      this.listeners = new CopyOnWriteArrayList<>();
   }

   public static LocationProvider getInstance() {
      if (instance == null) {
         synchronized(LocationProvider.class) {
            if (instance == null) {
               instance = new LocationProvider();
               // Loads the persisted fix so getLastLocation can return a value before any new fix
               // arrives.
               instance.restoreLocation();
            }
         }
      }

      return instance;
   }

   public final void fetchLastLocation(OnSuccessListener<AndroidLocation> listener) {
      // A null last location is ignored, so the listener is never called when no fix is known. The
      // listener receives the freshly wrapped lastLocation, not the raw Android object.
      fusedClient.getLastLocation().addOnSuccessListener(loc -> {
         if (loc != null) {
            log.info("Retrieved last location");
            notifyListeners(loc);
            if (listener != null) {
               listener.onSuccess(lastLocation);
            }
         }
      });
   }

   // Updates only the cache and the persisted settings. Listeners are reached separately through
   // dispatchLocation.
   public final void notifyListeners(android.location.Location loc) {
      lastLocation = new AndroidLocation(loc);
      lastLocationTime = Duration.now();
      settings.setDouble("location.latitude", lastLocation.getLatitude());
      settings.setDouble("location.longitude", lastLocation.getLongitude());
      settings.setLong("location.time", lastLocationTime);
   }

   @Override
   public void addLocationListener(ILocationListener listener) {
      listeners.add(listener);
   }

   @Override
   public com.zenrolio.foundation.advertising.location.Location getLastLocation() {
      // With no fix ever stored, lastLocationTime is 0 and every call counts as expired. The
      // refresh is asynchronous, so this call still returns the old, possibly null, value.
      if (Duration.now() - lastLocationTime > 300000L) {
         log.debug("Location was expired, requesting new");
         fetchLastLocation((OnSuccessListener)null);
      }

      return lastLocation;
   }

   @Override
   public void removeLocationListener(ILocationListener listener) {
      listeners.remove(listener);
   }

   @Override
   public void requestLocation() {
      // Runs before the permission check, so the last known fix is fetched even without
      // permission.
      fetchLastLocation(this::dispatchLocation);
      // 0 is PackageManager.PERMISSION_GRANTED, and either fine or coarse permission is enough.
      boolean hasPermission = ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0
            || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
      if (!hasPermission && !permissionWarned) {
         log.warn("Missing necessary permission ACCESS_FINE_LOCATION and/or ACCESS_COARSE_LOCATION");
         permissionWarned = true;
         PlatformSpecific.getInstance().getUsageLogger().logEvent(new LocationEvent(new Param<>("Status", "Missing permissions")));
      }

      if (hasPermission) {
         long startTime = Duration.now();
         LocationRequest request = new LocationRequest();
         // 100 is PRIORITY_HIGH_ACCURACY.
         request.setPriority(100);
         request.setInterval(5000L);
         request.setFastestInterval(2000L);
         // startTime travels with the callback so it can report how long the first result took.
         fusedClient.requestLocationUpdates(request, new OneShotLocationCallback(this, startTime), null);
      }
   }

   public final void restoreLocation() {
      Double zero = 0.0;
      double latitude = settings.getDouble("location.latitude", zero);
      double longitude = settings.getDouble("location.longitude", zero);
      // Both defaults are 0.0, so 0,0 means nothing is stored. A real fix at exactly 0,0 is also
      // skipped.
      if (latitude == 0.0 && longitude == 0.0) {
         return;
      }

      // The restored location carries only latitude and longitude. Its timestamp comes from
      // settings and defaults to 0, which getLastLocation treats as expired.
      Location location = new Location((String) null);
      location.setLatitude(latitude);
      location.setLongitude(longitude);
      lastLocation = new AndroidLocation(location);
      lastLocationTime = settings.getLong("location.time", 0L);
   }

   public final void dispatchLocation(com.zenrolio.foundation.advertising.location.Location location) {
      for (ILocationListener listener : listeners) {
         listener.onLocationChanged(location);
      }
   }

   public static class LocationEvent extends AnalyticsEvent {
      public LocationEvent(Param... params) {
         super("LocationProvider", params);
      }
   }
}
