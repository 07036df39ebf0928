/*
 * Static helpers for ad views and for the cached request flow. processAdRequest checks an optional
 * minimum version, reuses a completed or cached request or creates and caches a new one, attaches
 * it, starts it if needed, and schedules a soft timeout through the helper. prepareAdView and
 * setWebViewsResumed walk view trees recursively to disable focus and long click on WebViews or to
 * pause and resume them. Version parses dotted version strings for the minimum version check.
 */
package com.zenrolio.foundation.android.advertising.provider;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;

import com.zenrolio.foundation.advertising.location.Location;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICacheableAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequestCreationHelper;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.NullCacheableAdRequest;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.Action;

public class AdHelper
{
   public static final Log log = LogFactory.createLog("AdHelper", LogLevel.Info);

   /**
    * API level 27 and below get a hardware layer, API 28 gets a software layer, and newer levels
    * are left unchanged.
    */
   public static void configureLayerType(final View view)
   {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)
      {
         view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
      else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
      {
         view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
   }

   /**
    * Each view visited loses focusability. A WebView is matched before ViewGroup, so its own
    * children are not visited.
    */
   public static void prepareAdView(View adView)
   {
      adView.setFocusable(false);
      adView.setFocusableInTouchMode(false);

      if (adView instanceof WebView)
      {
         WebView webView = (WebView) adView;
         WebSettings webSettings = webView.getSettings();

         if (webSettings != null)
         {
            webSettings.setNeedInitialFocus(false);

            // Context.getDir creates the private "databases" directory if it does not exist yet.
            String databases = webView
               .getContext()
               .getDir("databases", Context.MODE_PRIVATE)
               .getPath();

            webSettings.setDatabasePath(databases);
            webSettings.setRenderPriority(RenderPriority.LOW);
         }

         // Returning true marks the long press as consumed, so the WebView's default long press
         // handling does not run.
         webView.setOnLongClickListener(new OnLongClickListener()
         {
            @Override
            public boolean onLongClick(View view)
            {
               // Disabling the long click for the Ad.
               return true;
            }
         });

         webView.setHapticFeedbackEnabled(false);
         configureLayerType(webView);
      }
      else if (adView instanceof ViewGroup)
      {
         ViewGroup viewGroup = (ViewGroup) adView;

         for (int i = 0; i < viewGroup.getChildCount(); i++)
         {
            prepareAdView(viewGroup.getChildAt(i));
         }
      }
   }

   /**
    * Every early exit reports through the helper, either onNoFill or onAdapterConfigurationError,
    * and nothing is attached or started.
    */
   public static <TCacheableAdRequest extends ICacheableAdRequest, TCachedAdRequest extends ICachedAdRequest>
      void processAdRequest(final Log log, final ICachedAdRequestCreationHelper<TCacheableAdRequest, TCachedAdRequest> helper)
   {
      //
      // Skip the request if the version is below the minimum version (if specified). A minimum version prefixed
      // with "r" is compared against "9.0".
      //

      final String minVersion = helper.getMinVersion();
      // A null or empty minimum version means no version check.
      if (!StringHelper.isNullOrEmpty(minVersion))
      {
         boolean reverse = false;
         String minVersionNumbers = minVersion;
         // For example, "r10" strips to "10" and is compared against the fixed "9.0".
         if (minVersion.startsWith("r"))
         {
            reverse = true;
            minVersionNumbers = minVersion.substring(1);
         }

         final Version version = Version.parse(minVersionNumbers);
         // A major of -1 means parsing failed, returning UNKNOWN. That case is logged as a warning
         // and the request proceeds.
         if (version.major >= 0)
         {
            String androidVersionString = reverse ? "9.0" : ApplicationDelegateBase.getInstance().getAppVersion();
            final Version androidVersion = Version.parse(androidVersionString);
            boolean skipAdRequest = false;

            // The first differing component decides, and equal versions are not skipped. For
            // example, app "2.3.1" against minimum "2.4": the majors are equal and minor 3 < 4, so
            // the request is skipped and onNoFill is called.
            if (androidVersion.major >= 0)
            {
               if (androidVersion.major < 0 || version.major < 0)
               {
                  skipAdRequest = true;
               }
               else if (androidVersion.major != version.major)
               {
                  skipAdRequest = androidVersion.major < version.major;
               }
               else if (androidVersion.minor != version.minor)
               {
                  skipAdRequest = androidVersion.minor < version.minor;
               }
               else if (androidVersion.patch != version.patch)
               {
                  skipAdRequest = androidVersion.patch < version.patch;
               }

               if (skipAdRequest)
               {
                  log.infoWithArgs("Skipping ad request for '%s' because of minVersion %s", helper.getLabel(), helper.getMinVersion());
                  helper.onNoFill();
                  return;
               }
            }
            else
            {
               log.warnWithArgs("Invalid comparison version %s", androidVersionString);
            }
         }
         else
         {
            log.warnWithArgs("Invalid minimum version %s", helper.getMinVersion());
         }
      }

      // A previously completed request is preferred, then a cached one; a new request is created
      // only when both lookups return null.
      ICachedAdRequest cachedRequest = helper.findPreviousCompletedRequest();

      if (cachedRequest == null)
      {
         cachedRequest = helper.findCachedAdRequest();
      }
      else
      {
         log.infoWithArgs("Re-using previously completed request for '%s'", cachedRequest.getLabel());
      }

      if (cachedRequest == null)
      {
         // A null result counts as a configuration error and a NullCacheableAdRequest counts as no
         // fill.
         TCacheableAdRequest cacheableAdRequest = helper.createCacheableAdRequest();

         if (cacheableAdRequest == null)
         {
            log.errorWithStackTrace("Unable to create ad request for " + helper.getLabel() + "!");
            helper.onAdapterConfigurationError();
            return;
         }
         else if (cacheableAdRequest instanceof NullCacheableAdRequest)
         {
            helper.onNoFill();
            return;
         }

         cachedRequest = helper.cacheAdRequest(cacheableAdRequest);
      }

      ((ICachedAdRequestCreationHelper) helper).attachAdRequest(cachedRequest);

      // A reused request that has already started skips both the "requesting" status and start().
      if (!cachedRequest.isStarted())
      {
         helper.setCurrentStatus(AdStatus.requesting());
         cachedRequest.start();
      }

      // The timeout is scheduled only while no outcome is recorded. The delay converts seconds to
      // milliseconds, for example 30 gives 30000. The action calls helper.handleSoftTimeout rather
      // than the request directly.
      if (!cachedRequest.isDone())
      {
         helper.invokeDelayed(new Action()
         {
            public void Invoke()
            {
               helper.handleSoftTimeout();
            }
         }, helper.getSoftTimeoutSeconds() * 1000);
      }
   }

   /**
    * Pauses or resumes all WebViews in the view hierarchy.
    */
   public static void setWebViewsResumed(ViewGroup adView, boolean resumed)
   {
      // Only direct children are tested as WebViews; nested groups recurse, and a WebView's own
      // children are not visited.
      int count = adView.getChildCount();
      for (int i = 0; i < count; ++i)
      {
         View child = adView.getChildAt(i);
         if (child instanceof WebView)
         {
            WebView webView = (WebView) child;
            // A NullPointerException from onResume or onPause is logged instead of thrown, and the
            // loop continues with the remaining children.
            try
            {
               if (resumed)
               {
                  webView.onResume();
               }
               else
               {
                  webView.onPause();
               }
            }
            catch (NullPointerException e)
            {
               UsageLogger usageLogger = UsageLogger.Instance;

               // Device name: the model, prefixed with the manufacturer unless it already starts with it.
               String manufacturer = Build.MANUFACTURER;
               // For example, manufacturer "maker" and model "x1" give "maker x1" and then "Maker
               // x1". A model that already starts with the manufacturer, ignoring case, is left
               // without the prefix.
               if (manufacturer == null)
               {
                  manufacturer = "";
               }
               String deviceName = Build.MODEL != null ? Build.MODEL : "";
               if (!StringHelper.isNullOrEmpty(manufacturer)
                  && !deviceName.toLowerCase().startsWith(manufacturer.toLowerCase()))
               {
                  deviceName = manufacturer + " " + deviceName;
               }
               if (deviceName.length() > 0)
               {
                  deviceName = deviceName.substring(0, 1).toUpperCase() + deviceName.substring(1);
               }

               // The logged message is the fixed tag, " on ", and the device name.
               String result = "RD-253 on " + deviceName;
               usageLogger.logError(result, e);
            }
         }
         else if (child instanceof ViewGroup)
         {
            setWebViewsResumed((ViewGroup) child, resumed);
         }
      }
   }

   /**
    * The platform location the user targeting allows for the given provider, or null when it
    * allows none or the location wraps no android.location.Location.
    */
   public static android.location.Location getLocation(IUserTargetingInformation userTargetingInformation, String providerName)
   {
      // Returns null without looking up a location when there is no targeting or the provider is
      // not allowed one.
      if (userTargetingInformation == null || !userTargetingInformation.allowLocationForProvider(providerName))
      {
         return null;
      }
      Location location = userTargetingInformation.getLocationForProvider(providerName);
      if (location == null)
      {
         return null;
      }
      return location.getNativeObject(android.location.Location.class);
   }

   /**
    * What the mediator adds to its search status for a request: which targeting went with it
    * ("+location", "+gender"), or null when none did.
    */
   public static String getSearchModifier(boolean hasLocation, boolean hasGender)
   {
      if (!hasLocation && !hasGender)
      {
         return null;
      }
      // For example, both true gives "+location+gender" and location only gives "+location".
      return (hasLocation ? "+location" : "") + (hasGender ? "+gender" : "");
   }

   /**
    * Represents a version number like 1.2.3 in comparable integers.
    */
   public static class Version
   {
      /**
       * Marks an unparseable string; callers test major >= 0 to detect it.
       */
      public static final Version UNKNOWN = new Version(-1, -1, -1);
      public static final Pattern PATTERN = Pattern.compile("^(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?(?:-.*)?$");
      /**
       * Read once into a local per call; when it is written, a new map is assigned instead of
       * mutating the shared one.
       */
      public static volatile Map<String, Version> cache;

      public final int major;
      public final int minor;
      public final int patch;

      public Version(int major, int minor, int patch)
      {
         this.major = major;
         this.minor = minor;
         this.patch = patch;
      }

      public static Version parse(String value)
      {
         //
         // A small cache of parsed versions.
         //

         int creationCount = 0;
         Version version;

         // A single read of the volatile field, so the whole call works with one map.
         Map<String, Version> localCache = cache;

         if (localCache == null)
         {
            // Start a new cache if none exists yet.
            localCache = new HashMap<String, Version>();
            creationCount++;
         }

         // Lookup.
         version = localCache.get(value);

         // On a miss the string is parsed; a null value gives UNKNOWN, and HashMap stores that
         // entry under a null key.
         if (version == null)
         {
            // Compute.
            version = UNKNOWN;

            if (value != null)
            {
               Matcher matcher = PATTERN.matcher(value);

               if (matcher.matches())
               {
                  // A digit run beyond the int range, such as "99999999999", matches the pattern,
                  // but Integer.parseInt throws NumberFormatException.
                  int major = Integer.parseInt(matcher.group(1));
                  String minorGroup = matcher.group(2);
                  String patchGroup = matcher.group(3);
                  // Missing parts default to 0, so "9" and "9.0.0" compare as equal.
                  int minor = minorGroup != null ? Integer.parseInt(minorGroup) : 0;
                  int patch = patchGroup != null ? Integer.parseInt(patchGroup) : 0;

                  version = new Version(major, minor, patch);
               }
            }

            // Save to cache.
            Map<String, Version> copy = new HashMap<String, Version>(localCache);
            copy.put(value, version);
            localCache = copy;
         }

         // Return and possibly set cache
         if (creationCount > 0)
         {
            cache = localCache;
         }

         return version;
      }
   }
}
