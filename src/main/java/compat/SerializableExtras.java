package compat;

import android.content.Intent;

import androidx.annotation.RequiresApi;

import java.io.Serializable;

/**
 * Serializable extras read through the typed getter of API 33 and above.
 */
public final class SerializableExtras {
    private SerializableExtras() {
    }

    @RequiresApi(33)
    public static Serializable getSerializableExtra(Intent intent, String key) {
        // Gives null when the key is missing or its value is not Serializable.
        return intent.getSerializableExtra(key, Serializable.class);
    }
}
