/*
 * Forwards every call to a wrapped store after rewriting the key as prefix followed by key. Values
 * and defaults pass through unchanged, so behaviour such as the double encoding comes from the
 * wrapped store.
 */
package com.zenrolio.foundation.android.platformmanagement;

/**
 * Prepends supplied keys with a prefix, allowing multiple instances to share the same storage.
 */
public class ScopedApplicationSettings implements ApplicationSettings {
    /**
     * The wrapped store. Several scoped wrappers may share it, each with its own prefix.
     */
    public final ApplicationSettings settings;
    /**
     * Nothing separates the prefix from the key, so prefix "a" with key "bc" and prefix "ab" with
     * key "c" both map to "abc".
     */
    public final String prefix;

    public ScopedApplicationSettings(ApplicationSettings settings, String prefix) {
        this.settings = settings;
        this.prefix = prefix;
    }

    /**
     * A null prefix is appended as the text null, so key x becomes nullx.
     */
    public final String scopeKey(String key) {
        final StringBuilder builder = new StringBuilder();
        builder.append(prefix).append(key);
        return builder.toString();
    }

    @Override
    public final String getString2(String key) {
        return settings.getString2(scopeKey(key));
    }

    @Override
    public final String getStringOrDefault(String key, String defaultValue) {
        return settings.getStringOrDefault(scopeKey(key), defaultValue);
    }

    @Override
    public final int getInt2(int defValue, String key) {
        // Keeps the wrapped interface's order of default first, then key.
        return settings.getInt2(defValue, scopeKey(key));
    }

    @Override
    public final Float getFloat2(String key, Float defaultValue) {
        return settings.getFloat2(scopeKey(key), defaultValue);
    }

    @Override
    public final long getLong2(String key, long defaultValue) {
        return settings.getLong2(scopeKey(key), defaultValue);
    }

    @Override
    public final boolean getBoolean2(String key, boolean defaultValue) {
        return settings.getBoolean2(scopeKey(key), defaultValue);
    }

    @Override
    public final Double getDouble(String key, Double defaultValue) {
        // The wrapped store decides how a missing or encoded double is read back.
        return settings.getDouble(scopeKey(key), defaultValue);
    }

    @Override
    public final boolean contains(String key) {
        // Checks only the scoped key, so an unprefixed key with the same name is invisible through
        // this wrapper.
        return settings.contains(scopeKey(key));
    }

    @Override
    public final void remove2(String key) {
        // Removes only this scope's entry, leaving other prefixes' values intact.
        settings.remove2(scopeKey(key));
    }

    @Override
    public final void putString2(String key, String value) {
        settings.putString2(scopeKey(key), value);
    }

    @Override
    public final void putInt2(int value, String key) {
        // Value comes first here, as in the interface.
        settings.putInt2(value, scopeKey(key));
    }

    @Override
    public final void putFloat2(String key, Float value) {
        settings.putFloat2(scopeKey(key), value);
    }

    @Override
    public final void putLong2(String key, long value) {
        settings.putLong2(scopeKey(key), value);
    }

    @Override
    public final void putBoolean2(String key, boolean value) {
        settings.putBoolean2(scopeKey(key), value);
    }

    @Override
    public final void putDouble(String key, Double value) {
        settings.putDouble(scopeKey(key), value);
    }
}
