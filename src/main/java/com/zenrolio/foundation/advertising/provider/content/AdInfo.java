package com.zenrolio.foundation.advertising.provider.content;

/**
 * What show listeners learn of an ad: its network's name, whether it had expired, and the ad
 * unit's hash (0 when there is no unit).
 */
public class AdInfo {
    /**
     * The hash is 0 here, so hashCode falls back to the object's identity.
     */
    public static final AdInfo EmptyInfo = new AdInfo("", false, 0);

    private final String name;
    private final boolean expired;
    private final int unitHash;

    public AdInfo(ContentAdUnit unit) {
        // unit must not be null.
        this(unit.getMediatedAdName(), unit.isExpired(), unit.hashCode());
    }

    public AdInfo(String name, boolean expired, int unitHash) {
        this.name = name;
        this.expired = expired;
        this.unitHash = unitHash;
    }

    public String getName() {
        return name;
    }

    public boolean isExpired() {
        return expired;
    }

    @Override
    public int hashCode() {
        // 0 marks "no unit", and then the identity hash is used.
        return unitHash != 0 ? unitHash : super.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity only: two infos made from the same unit are not equal, although their hashes
        // match.
        return this == other;
    }
}
