/*
 * Describes one ad unit: its id, plus the show rate, soft timeout, optional fixed size and
 * settings name copied from AdUnitOptions at construction. Static maps tie each concrete
 * configuration class to a registered factory class. They also cache the provider name and
 * required display time read once from the class's AdUnitProvider annotation. registerProvider
 * must run for a class before any instance is built, because the constructor looks up the factory
 * and throws if none is found. Static helpers compare ad sizes with available space. The
 * reconfigure methods build new options that keep the settings name and either the size or the
 * rate and timeout.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.layout.SizeN;

import com.zenrolio.foundation.general.StringHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class AdUnitConfiguration {
   public static final SizeN ADSIZE_320x50;
   public static final SizeN ADSIZE_468x60;
   public static final SizeN ADSIZE_480x60;
   public static final SizeN ADSIZE_600x90;
   public static final SizeN ADSIZE_728x90;
   /**
    * Matches the 15 seconds the name-only AdUnitOptions constructor uses.
    */
   public static final int DEFAULT_SOFT_TIMEOUT_SECONDS = 15;
   /**
    * Lookups use the exact runtime class, so a subclass of a registered class is not found unless
    * it is registered itself.
    */
   private static final HashMap<Class<? extends AdUnitConfiguration>, Class<? extends IAdUnitFactory>> providerFactoryMap = new HashMap();
   private static final Map<Class<? extends AdUnitConfiguration>, String> providerNameMap = new HashMap();
   private static final Map<Class<? extends AdUnitConfiguration>, Integer> providerRequiredDisplayTimeMap = new HashMap();
   private final String adUnitId;
   private final SizeN fixedSizeDp;
   private final String settingsName;
   private final float showRate;
   private final int softTimeoutSeconds;

   static {
      ADSIZE_320x50 = new SizeN(320.0F, 50.0F);
      ADSIZE_468x60 = new SizeN(468.0F, 60.0F);
      ADSIZE_480x60 = new SizeN(480.0F, 60.0F);
      ADSIZE_600x90 = new SizeN(600.0F, 90.0F);
      ADSIZE_728x90 = new SizeN(728.0F, 90.0F);
   }

   public AdUnitConfiguration(String adUnitId, AdUnitOptions options) {
      this.adUnitId = adUnitId;
      this.showRate = options.getShowRate();
      this.softTimeoutSeconds = options.getSoftTimeoutSeconds();
      this.fixedSizeDp = options.getFixedSizeDp();
      this.settingsName = options.getName();
      // Fails early if no factory was registered for this configuration type.
      this.getFactoryClass();
   }

   /**
    * Both bounds are inclusive, so a 320x50 ad fits in a 320x50 space.
    */
   public static boolean fitsInSpace(SizeN size, SizeN space) {
      return size.height <= space.height && size.width <= space.width;
   }

   /**
    * The first call reads the annotation and caches it; a class without AdUnitProvider throws
    * NullPointerException here.
    */
   public static int getProviderRequiredDisplayTimeSeconds(Class<? extends AdUnitConfiguration> configurationClass) {
      Integer cached = (Integer)providerRequiredDisplayTimeMap.get(configurationClass);
      int displayTime;
      if(cached == null) {
         displayTime = ((AdUnitProvider)configurationClass.getAnnotation(AdUnitProvider.class)).requiredDisplayTime();
         providerRequiredDisplayTimeMap.put(configurationClass, Integer.valueOf(displayTime));
      } else {
         displayTime = cached.intValue();
      }

      return displayTime;
   }

   // A good fit fills the full width of the space or more than half of its area.
   public static boolean isGoodFit(SizeN size, SizeN space) {
      // Example: a 320x50 ad in a 400x100 space covers 16000, not more than half of 40000 (20000),
      // and is narrower, so it fails; in a 320x100 space it passes by width.
      return !fitsInSpace(size, space)?false:size.width == space.width || size.width * size.height > space.width * space.height * 0.5F;
   }

   public static boolean isRegistered(Class<? extends AdUnitConfiguration> configurationClass) {
      return providerFactoryMap.containsKey(configurationClass);
   }

   /**
    * Registering the same class again replaces the earlier factory.
    */
   public static <TConfiguration extends AdUnitConfiguration> void registerProvider(Class<TConfiguration> configurationClass, Class<? extends IAdUnitFactory<TConfiguration>> factoryClass) {
      providerFactoryMap.put(configurationClass, factoryClass);
   }

   public abstract SizeN getActualAdSize();

   public final String getAdUnitId() {
      return this.adUnitId;
   }

   public Class<? extends IAdUnitFactory> getFactoryClass() {
      Class factoryClass = (Class)providerFactoryMap.get(this.getClass());
      if(factoryClass == null) {
         // Building this message reads the AdUnitProvider annotation, so a class lacking it fails
         // with NullPointerException instead.
         throw new RuntimeException(StringHelper.concat("Factory for ad configuration \'", this.getProviderName(), "\' was not registered"));
      } else {
         return factoryClass;
      }
   }

   public SizeN getFixedSizeDp() {
      return this.fixedSizeDp;
   }

   public abstract String getId();

   public String getProviderName() {
      return getProviderName(this.getClass());
   }

   public static String getProviderName(Class<? extends AdUnitConfiguration> configurationClass) {
      // A null class yields a null name rather than failing.
      if(configurationClass == null) {
         return null;
      }
      String name = (String)providerNameMap.get(configurationClass);
      if(name == null) {
         name = ((AdUnitProvider)configurationClass.getAnnotation(AdUnitProvider.class)).name();
         providerNameMap.put(configurationClass, name);
      }
      return name;
   }

   /**
    * Example: an InHouse configuration built with AdUnitOptions.Default has a null settings name
    * and reports "InHouse".
    */
   public String getSettingsName() {
      String name = this.settingsName;
      if(name == null) {
         name = this.getProviderName();
      }

      return name;
   }

   public float getShowRate() {
      return this.showRate;
   }

   public final int getSoftTimeoutSeconds() {
      return this.softTimeoutSeconds;
   }

   /**
    * The base version ignores the space and returns this same instance.
    */
   public AdUnitConfiguration optimizedForSpace(SizeN space) {
      return this;
   }

   public abstract AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds);

   /**
    * The resolved settings name is used, so the new options carry the provider name where the
    * original name was null.
    */
   public AdUnitOptions reconfigureWithOptions(float showRate, int softTimeoutSeconds) {
      return new AdUnitOptions(this.getSettingsName(), showRate, softTimeoutSeconds, this.getFixedSizeDp());
   }

   /**
    * Only the size changes; name, show rate and timeout are carried over.
    */
   public AdUnitOptions reconfigureWithSize(SizeN fixedSizeDp) {
      return new AdUnitOptions(this.getSettingsName(), this.getShowRate(), this.getSoftTimeoutSeconds(), fixedSizeDp);
   }
}
