/*
 * Empty interface with no methods, usable only as a type.
 */
package com.zenrolio.foundation.layout;

public abstract interface IThemedViewFactory
{
  
}
