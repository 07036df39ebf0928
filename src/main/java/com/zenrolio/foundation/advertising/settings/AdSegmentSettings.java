/*
 * Describes one ad segment: the selector key/value pairs that a user's criteria must satisfy, the
 * providers to use and a default refresh interval in seconds; AdSettings compares the scores from
 * match across segments.
 */
package com.zenrolio.foundation.advertising.settings;

import java.util.Map;

public class AdSegmentSettings {

    public AdSegmentSettings(
	    String name,
	    Map<String, String> segmentSelectors,
	    Iterable<AdSegmentProvider> providers,
	    int defaultAdRefreshIntervalSeconds) {
	this.name = name;
	this.segmentSelectors = segmentSelectors;
	this.providers = providers;
	this.defaultAdRefreshIntervalSeconds = defaultAdRefreshIntervalSeconds;
    }

    public final Map<String, String> segmentSelectors;

    public final Iterable<AdSegmentProvider> providers;

    public final String name;

    public int defaultAdRefreshIntervalSeconds;

    public int getDefaultAdRefreshIntervalSeconds() {
	return defaultAdRefreshIntervalSeconds;
    }

    public String getName() {
	return name;
    }

    public Iterable<AdSegmentProvider> getProviders() {
	return providers;
    }

    /**
     * Returns the sum of the criterion weights when every selector is satisfied, else -1. Example:
     * selectors country=us and tier=paid, with criteria carrying those values at weights 2 and 3,
     * give 5. No selectors gives 0.
     */
    public int match(Map<String, SegmentCriterion> criteria) {
	if (criteria.size() < segmentSelectors.size()) {
	    return -1;
	}

	int score = 0;

	for (Map.Entry<String, String> selector : segmentSelectors.entrySet()) {
	    // Criteria must be keyed in lowercase to be found; values compare case-insensitively.
	    SegmentCriterion providedCriterion = criteria.get(selector.getKey().toLowerCase());

	    if (providedCriterion != null && providedCriterion.getValue().equalsIgnoreCase(selector.getValue())) {
		score += providedCriterion.getWeight();
	    } else {
		return -1;
	    }
	}

	return score;
    }
}
