/*
 * Gson-mapped form of the ad settings JSON: a version string and a list of segments, each with
 * selectors, a default display value and providers. The static converters copy these containers
 * field by field into AdSegmentSettings and AdSegmentProvider, converting each segment's providers
 * on the way.
 */
package com.zenrolio.foundation.advertising.admob.settings;

import com.zenrolio.foundation.advertising.settings.AdSegmentProvider;
import com.zenrolio.foundation.advertising.settings.AdSegmentSettings;
import com.zenrolio.foundation.advertising.settings.AdSettings;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdSettingsContainer {

    @SerializedName("version")
    public String version;

    @SerializedName("segments")
    public List<AdSegmentContainer> segments;

    private AdSettings toAdSettings() {
        return new AdSettings(convertSegments(segments), version, null);
    }

    /**
     * Null input returns null rather than an empty list, while an empty list returns a new empty
     * list, so callers must handle both. Order is kept, with one AdSegmentSettings per container.
     */
    public static List<AdSegmentSettings> convertSegments(List<AdSegmentContainer> segments) {
        if (segments == null) {
            return null;
        }

        List<AdSegmentSettings> adSegments = new ArrayList<AdSegmentSettings>();

        for (AdSegmentContainer adSegment : segments) {
            // The selectors map is passed as is; a segment with no providers key gets null
            // providers back from convertSegmentProviders.
            AdSegmentSettings segment = new AdSegmentSettings(adSegment.name, adSegment.selectors,
                    convertSegmentProviders(adSegment.providers),
                    adSegment.defaultDisplay);
            adSegments.add(segment);
        }

        return adSegments;
    }

    /**
     * Follows the same null and order rules as convertSegments. showRate and timeoutSeconds are
     * copied unchanged, so keys absent from the JSON arrive as the primitive default 0.
     */
    public static List<AdSegmentProvider> convertSegmentProviders(List<AdSegmentProviderContainer> segmentProviders) {
        if (segmentProviders == null) {
            return null;
        }

        List<AdSegmentProvider> adSegmentProviders = new ArrayList<AdSegmentProvider>();

        for (AdSegmentProviderContainer adSegmentProvider : segmentProviders) {
            AdSegmentProvider provider = new AdSegmentProvider(adSegmentProvider.name, adSegmentProvider.showRate,
                    adSegmentProvider.timeoutSeconds);
            adSegmentProviders.add(provider);
        }

        return adSegmentProviders;
    }

    public static class AdSegmentContainer {

        @SerializedName("name")
        public String name;

        /**
         * Primitive, so a segment without this key reads as 0.
         */
        @SerializedName("defaultDisplay")
        public int defaultDisplay;

        @SerializedName("selectors")
        public Map<String, String> selectors;

        @SerializedName("providers")
        public List<AdSegmentProviderContainer> providers;

    }

    public static class AdSegmentProviderContainer {

        @SerializedName("name")
        public String name;

        @SerializedName("showRate")
        public float showRate;

        @SerializedName("timeoutSeconds")
        public int timeoutSeconds;

    }

}
