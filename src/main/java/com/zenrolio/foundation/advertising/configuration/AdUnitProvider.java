package com.zenrolio.foundation.advertising.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the ad network of an AdUnitConfiguration class and how long its banner must stay on screen;
 * AdUnitConfiguration reads both at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AdUnitProvider {
    /**
     * RUNTIME retention keeps this readable from the class at run time.
     */
    String name();

    /**
     * Seconds a shown banner of this network stays before the next one; 0 when the network asks
     * for none.
     */
    int requiredDisplayTime() default 0;
}
