/*
 * A generic no-argument factory; the cache factory interfaces fix its product type.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

public interface IFactory<T>
{
	T create();
}
