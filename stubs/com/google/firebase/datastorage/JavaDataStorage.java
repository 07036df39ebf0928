/*
 * Stand-in for the Firebase data storage internals (com.google.firebase.datastorage.JavaDataStorage), which no registry here serves: a class of the SDK
 * whose steps DataStorageMapper names. The SDK's own work is not part of this build, so each step does
 * nothing and answers nothing.
 */
package com.google.firebase.datastorage;

public class JavaDataStorage {
    public static Object b(JavaDataStorage storage, androidx.datastore.core.CorruptionException exception) {
        return null;
    }

    public static Object a(JavaDataStorage storage, android.content.Context context) {
        return null;
    }
}
