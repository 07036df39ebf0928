package com.zenrolio.foundation.advertising.provider;

/**
 * The user's gender as ad requests state it; UNKNOWN unless the app sets it.
 */
public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
