/*
 * Key-value store of typed settings, with defaults returned for missing keys. putInt and getInt
 * take the value or default before the key, unlike the other methods, and putStringSet takes no
 * key.
 */
package com.zenrolio.foundation.applicationmanagement;

import java.util.Set;

public interface IApplicationSettings {

	boolean getBoolean(String key, boolean defaultValue);

	void putBoolean(String key, boolean value);

	void putDouble(String key, Double value);

	boolean contains(String key);

	void putStringSet(Set values);

	void remove(String key);

	void putString(String key, String value);

	String getString(String key);

	long getLong(String key, long defaultValue);

	void putInt(int value, String key);

	void putFloat(String key, Float value);

	int getInt(int defaultValue, String key);

	void putLong(String key, long value);

	String getStringOrDefault(String key, String defaultValue);
}
