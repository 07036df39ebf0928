/*
 * Works out which ad provider made the current call by walking a stack trace. recognize first
 * looks for any frame from an ignored package. If there is none, it takes the first frame whose
 * class name starts with a package registered in ProviderRegistry and turns that provider class
 * into a name through AdUnitConfiguration. Each class name's verdict is cached in classTypes, so
 * later walks skip the prefix checks. getCurrentProvider runs this on the calling thread through
 * one shared, lazily built instance, and getProvider adds a one-slot cache keyed by an int.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ProviderRecognizer {

    /**
     * Cached verdict per class name: Ignored matched an ignored prefix, NotIgnored has passed that
     * check only, Known matched a provider prefix, and Unknown matched none.
     */
    public enum ClassType {
        Unknown,
        Ignored,
        Known,
        NotIgnored
    }

    public static Set<String> ignoredPackages;
    public static final Log log = LogFactory.createLog(ProviderRecognizer.class.getSimpleName());
    public static volatile String cachedProvider;
    public static volatile int cachedKey;
    public static ProviderRecognizer instance;

    /**
     * Both passes of recognize fill this map and nothing clears it; a later pass may overwrite
     * NotIgnored with Known or Unknown.
     */
    public final ConcurrentMap<String, ClassType> classTypes;

    static {
        ignoredPackages = new HashSet<String>(Arrays.asList(
            "com.google.android.gms.tagmanager",
            "sk.halmi.ccalc.engine",
            "io.fabric.sdk.android",
            "com.flurry.sdk"));
    }

    public ProviderRecognizer() {
        classTypes = new ConcurrentHashMap<String, ClassType>();
    }

    public String recognize(StackTraceElement[] stackTrace) {
        // A frame from an ignored package marks the whole call as ignored
        boolean ignored = false;
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            ClassType classType = classTypes.get(className);
            if (classType == null) {
                for (String ignoredPackage : ignoredPackages) {
                    if (className.startsWith(ignoredPackage)) {
                        classTypes.put(className, ClassType.Ignored);
                        ignored = true;
                        break;
                    }
                }
                if (ignored) {
                    break;
                }
                // Classes before the ignored frame stay cached as NotIgnored, because the loop
                // stops at the first ignored one.
                classTypes.put(className, ClassType.NotIgnored);
            } else if (classType == ClassType.Ignored) {
                ignored = true;
                break;
            }
        }
        if (ignored) {
            return "Ignored";
        }
        // The first frame that belongs to a registered provider package decides the provider
        Map<String, Class<?>> providers = ProviderRegistry.providers;
        Class<?> provider = null;
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            ClassType classType = classTypes.get(className);
            // Unknown frames are skipped without any prefix test; Known frames are tested again so
            // the provider class can be fetched.
            if (classType != ClassType.Unknown) {
                boolean found = false;
                // If several keys are prefixes of the class name, the map's iteration order picks
                // the one used.
                for (String providerClassName : providers.keySet()) {
                    if (className.startsWith(providerClassName)) {
                        if (classType != ClassType.Known) {
                            classTypes.put(className, ClassType.Known);
                        }
                        provider = providers.get(providerClassName);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
                classTypes.put(className, ClassType.Unknown);
            }
        }
        String providerName = null;
        if (provider != null) {
            providerName = AdUnitConfiguration.getProviderName(provider);
        }

        if (providerName == null) {            
            String stackTraceStr = "";
            // Skips the first three frames; a trace of three frames or fewer logs an empty string.
            for (int i = 3; i < stackTrace.length; i++)
            {
                stackTraceStr += stackTrace[i].toString() + "\n";
            }
            
            log.errorWithStackTrace(String.format("Unrecognized provider: %s", stackTraceStr));
            providerName = "Unknown";
        }

        return providerName;
    }

    public static String getProvider(int key) {
        // Only the last key is remembered, so calls that alternate between two keys walk the stack
        // every time.
        if (key != cachedKey)
        {
            cachedProvider = getCurrentProvider();
            cachedKey = key;
        }
        return cachedProvider;
    }

    public static String getCurrentProvider() {
        if (instance == null) {
            instance = new ProviderRecognizer();
        }
        return instance.recognize(Thread.currentThread().getStackTrace());        
    }

}
