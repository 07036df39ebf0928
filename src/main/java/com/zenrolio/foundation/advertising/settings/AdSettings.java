/*
 * Holds the parsed segments with the settings version and an optional primary download URL, and
 * picks the segment that best fits a user's criteria.
 */
package com.zenrolio.foundation.advertising.settings;

import java.util.Map;

public class AdSettings {

    public final Iterable<? extends AdSegmentSettings> allAdSegmentSettings;

    public final String primaryUrl;

    public String version;

    public AdSettings(Iterable<AdSegmentSettings> allAdSegmentSettings, String version, String primaryUrl) {
	this.allAdSegmentSettings = allAdSegmentSettings;
	this.version = version;
	this.primaryUrl = primaryUrl;
    }

    public AdSegmentSettings findForSegment(Map<String, SegmentCriterion> criteria) {
	int highScore = 0;
	AdSegmentSettings bestMatch = null;

	for (AdSegmentSettings adSettings : allAdSegmentSettings) {
	    int score = adSettings.match(criteria);
	    // With >=, a 0-score segment can win and a later equal score replaces an earlier one. A -1
	    // never passes, so null means no segment matched.
	    if (score >= highScore) {
		highScore = score;
		bestMatch = adSettings;
	    }
	}

	return bestMatch;
    }

    public String getPrimaryUrl() {
	return primaryUrl;
    }

    public String getVersion() {
	return version;
    }
}
