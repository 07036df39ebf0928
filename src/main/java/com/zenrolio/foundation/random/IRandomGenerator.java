/*
 * Declares an interface with no members, implemented by RandomGenerator.
 */
package com.zenrolio.foundation.random;

public interface IRandomGenerator{
}
