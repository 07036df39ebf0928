/*
 * Supplies config values by key, either as raw strings or converted to a requested class.
 */
package com.zenrolio.foundation.android.remoteconfig;

public interface ConfigValuesProvider {
    <T> T getValue(String str, Class<T> cls);

    String getRawValue(String key);
}
