/*
 * Stores typed settings in the application's default SharedPreferences, reached through one lazily
 * created static instance shared by all callers. Each getter reads one key with the caller's
 * default. Each setter opens an editor and writes one key, using apply except for floats, which
 * use commit. Doubles have no native preference type, so they are kept as the long that holds
 * their raw bit pattern.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenrolio.foundation.android.ApplicationDelegateBase;

public class AndroidApplicationSettings implements ApplicationSettings {

    /**
     * While the class initializes, this field is still null, so getPreferences loads the
     * preferences right away; the application context from ApplicationDelegateBase must be
     * available by then.
     */
    public static volatile SharedPreferences instance = getPreferences();

    /**
     * Double-checked locking: the volatile field lets the first, unlocked read see a fully
     * published instance, and the second check under the lock stops two threads from both creating
     * it.
     */
    public static SharedPreferences getPreferences() {
        if (instance == null) {
            synchronized (AndroidApplicationSettings.class) {
                if (instance == null) {
                    Context context = ApplicationDelegateBase.getInstance();
                    instance = PreferenceManager.getDefaultSharedPreferences(context);
                }
            }
        }
        return instance;
    }

    @Override
    public final boolean contains(String key) {
        return getPreferences().contains(key);
    }

    @Override
    public final String getString2(String key) {
        return getStringOrDefault(key, null);
    }

    @Override
    public final String getStringOrDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    @Override
    public final int getInt2(int defValue, String key) {
        return getPreferences().getInt(key, defValue);
    }

    @Override
    public final Float getFloat2(String key, Float defaultValue) {
        return getPreferences().getFloat(key, defaultValue);
    }

    @Override
    public final long getLong2(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    @Override
    public final boolean getBoolean2(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public final Double getDouble(String key, Double defaultValue) {
        // The contains check means the 0 passed below is used only if the key disappears in
        // between. A key that holds a non-long value makes getLong throw ClassCastException.
        if (getPreferences().contains(key)) {
            // Reverses putDouble, e.g. the stored long 4609434218613702656 decodes to 1.5.
            return Double.longBitsToDouble(getLong2(key, 0));
        }
        return defaultValue;
    }

    @Override
    public final void remove2(String key) {
        getPreferences().edit().remove(key).apply();
    }

    @Override
    public final void putString2(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    @Override
    public final void putInt2(int value, String key) {
        getPreferences().edit().putInt(key, value).apply();
    }

    @Override
    public final void putFloat2(String key, Float value) {
        // commit writes to storage synchronously on the calling thread, unlike the apply used by
        // the other setters.
        getPreferences().edit().putFloat(key, value).commit();
    }

    @Override
    public final void putLong2(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    @Override
    public final void putBoolean2(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public final void putDouble(String key, Double value) {
        // A null Double removes the key, so a later getDouble returns the caller's default.
        if (value == null) {
            getPreferences().edit().remove(key).apply();
            return;
        }
        // Raw bits keep the exact value, including NaN payloads, and getDouble turns them back
        // with longBitsToDouble.
        putLong2(key, Double.doubleToRawLongBits(value));
    }
}
