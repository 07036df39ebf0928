/*
 * Defines typed key-value settings: getters take a default for a missing key, setters write one
 * key, and contains and remove2 test for a key or drop it.
 */
package com.zenrolio.foundation.android.platformmanagement;

public interface ApplicationSettings {
    String getString2(String key);

    String getStringOrDefault(String key, String defaultValue);

    /**
     * Argument order is default first, then key; putInt2 likewise takes the value before the key.
     */
    int getInt2(int defValue, String key);

    Float getFloat2(String key, Float defaultValue);

    long getLong2(String key, long defaultValue);

    boolean getBoolean2(String key, boolean defaultValue);

    Double getDouble(String key, Double defaultValue);

    boolean contains(String key);

    void remove2(String key);

    void putString2(String key, String value);

    void putInt2(int value, String key);

    void putFloat2(String key, Float value);

    void putLong2(String key, long value);

    void putBoolean2(String key, boolean value);

    void putDouble(String key, Double value);
}
