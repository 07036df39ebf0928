/*
 * Turns raw string values into typed objects by parsing them as JSON. Subclasses only supply the
 * raw lookup.
 */
package com.zenrolio.foundation.android.remoteconfig;

import android.text.TextUtils;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public abstract class JsonConfigValuesProvider implements ConfigValuesProvider {
    public static final Log log = LogFactory.createLog("JsonConfigValuesProvider");
    public final Gson gson = new Gson();

    @Override
    public <T> T getValue(String key, Class<T> tClass) {
        String rawValue = getRawValue(key);
        // A missing or empty raw value gives null without trying to parse.
        if (TextUtils.isEmpty(rawValue)) {
            return null;
        }
        try {
            return this.gson.fromJson(rawValue, tClass);
        } catch (JsonSyntaxException e) {
            log.errorWithException("Error parsing JSON data: " + rawValue, e);
            return null;
        }
    }
}
