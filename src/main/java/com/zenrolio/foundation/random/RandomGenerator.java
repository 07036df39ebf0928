/*
 * Implements the memberless IRandomGenerator; its constructor accepts a date-time factory
 * argument.
 */
package com.zenrolio.foundation.random;

import com.zenrolio.foundation.datetime.IDateTimeFactory;

public class RandomGenerator implements IRandomGenerator{

    public RandomGenerator(IDateTimeFactory dateTimeFactory) {
    }
}
