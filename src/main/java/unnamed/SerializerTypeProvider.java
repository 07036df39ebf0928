/*
 * Kotlin Function0 that, when invoked, returns the result of calling d() on the first KType in the
 * list it holds.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class SerializerTypeProvider implements Function0 {
    public final int variant;
    public final List types;

    public SerializerTypeProvider(List list, int i) {
        this.variant = i;
        this.types = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both variants behave the same. An empty list throws IndexOutOfBoundsException, and any
        // items after the first are ignored.
        switch (this.variant) {
            case 0:
                SerializerCache<? extends Object> serializerCache = SerializersCacheKt.a;
                return ((KType) this.types.get(0)).d();
            default:
                SerializerCache<? extends Object> serializerCache2 = SerializersCacheKt.a;
                return ((KType) this.types.get(0)).d();
        }
    }
}
