package com.zenrolio.foundation.advertising.settings;

/**
 * One fact about this device or request (ad size, language, country, store, ...) that ad settings
 * segments are matched on; a segment that names it scores its weight.
 */
public class SegmentCriterion {
    private final String value;
    private final int weight;

    /**
     * weight is added to the score of a segment that names value.
     */
    public SegmentCriterion(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    public String getValue() {
        return value;
    }

    public int getWeight() {
        return weight;
    }
}
