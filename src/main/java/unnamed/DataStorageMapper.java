/*
 * Kotlin one-argument function over a JavaDataStorage whose selector decides how the argument is
 * read. It is read as a CorruptionException handed to JavaDataStorage.b or as a Context handed to
 * JavaDataStorage.a, and that call's result is returned.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.jvm.functions.Function1;

public final class DataStorageMapper implements Function1 {
    // 0: handles a CorruptionException, otherwise a Context.
    public final int switchingField;
    public final JavaDataStorage dataStorage;

    public DataStorageMapper(JavaDataStorage javaDataStorage, int i) {
        this.switchingField = i;
        this.dataStorage = javaDataStorage;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchingField;
        JavaDataStorage dataStorage = this.dataStorage;
        switch (i) {
            case 0: {
                return JavaDataStorage.b(dataStorage, (CorruptionException)obj);
            }
            default: {
                // Any non-zero selector lands here, so an argument that is not a Context throws
                // ClassCastException.
                return JavaDataStorage.a(dataStorage, (Context)obj);
            }
        }
    }
}
