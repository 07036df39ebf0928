/*
 * Empty interface for layers; ApplicationLayer requires a non-null parent to be an
 * ApplicationLayer.
 */
package com.zenrolio.foundation.layermanagement.basics;

public interface IApplicationLayer
{
}
