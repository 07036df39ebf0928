/*
 * Wraps another IApplicationSettings and prefixes the scope string to each key before delegating,
 * so components sharing one store keep separate key spaces. Values, defaults and results pass
 * through untouched, and putStringSet forwards its values unchanged because it takes no key.
 */
package com.zenrolio.foundation.applicationmanagement;

import java.util.Set;

public class ScopedApplicationSettings implements IApplicationSettings {

    /**
     * The underlying store; reads and writes made here land in it under prefixed keys.
     */
    public final IApplicationSettings settings;
    public final String scope;

    public ScopedApplicationSettings(final IApplicationSettings settings, String scope) {
        this.settings = settings;
        this.scope = scope;
    }

    @Override
    public final boolean getBoolean(final String key, final boolean defaultValue) {
        return settings.getBoolean(scopedKey(key), defaultValue);
    }

    @Override
    public final void putBoolean(final String key, final boolean value) {
        settings.putBoolean(scopedKey(key), value);
    }

    @Override
    public final void putDouble(final String key, final Double value) {
        settings.putDouble(scopedKey(key), value);
    }

    @Override
    public final boolean contains(final String key) {
        return settings.contains(scopedKey(key));
    }

    @Override
    public final void putStringSet(Set values) {
        settings.putStringSet(values);
    }

    @Override
    public final void remove(final String key) {
        settings.remove(scopedKey(key));
    }

    @Override
    public final void putString(final String key, final String value) {
        settings.putString(scopedKey(key), value);
    }

    @Override
    public final String getString(final String key) {
        return settings.getString(scopedKey(key));
    }

    @Override
    public final long getLong(final String key, final long defaultValue) {
        return settings.getLong(scopedKey(key), defaultValue);
    }

    @Override
    public final void putInt(int value, final String key) {
        settings.putInt(value, scopedKey(key));
    }

    @Override
    public final void putFloat(final String key, final Float value) {
        settings.putFloat(scopedKey(key), value);
    }

    /**
     * The default comes first here, matching the wrapped interface; only the key is prefixed.
     */
    @Override
    public final int getInt(int defaultValue, final String key) {
        return settings.getInt(defaultValue, scopedKey(key));
    }

    @Override
    public final void putLong(final String key, final long value) {
        settings.putLong(scopedKey(key), value);
    }

    @Override
    public final String getStringOrDefault(final String key, final String defaultValue) {
        return settings.getStringOrDefault(scopedKey(key), defaultValue);
    }

    /**
     * Plain concatenation with no separator: scope "ads." and key "count" give "ads.count", while
     * scope "a" with key "bc" and scope "ab" with key "c" both give "abc". A null scope becomes
     * the text "null".
     */
    public final String scopedKey(final String key) {
        return scope + key;
    }
}
