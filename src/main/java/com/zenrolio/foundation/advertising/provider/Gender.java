package com.zenrolio.foundation.advertising.provider;

/**
 * The user's gender as ad targeting passes it to the networks; UNKNOWN sends none.
 */
public enum Gender {
    UNKNOWN,
    /**
     * Only MALE and FEMALE give a gender to the networks.
     */
    MALE,
    FEMALE
}
