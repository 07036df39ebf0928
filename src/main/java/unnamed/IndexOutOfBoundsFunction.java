/*
 * Always throws. For index 3 the message reads "Collection doesn't contain element at index 3.";
 * the argument must unbox as an Integer, or that step throws first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexOutOfBoundsFunction implements Function1 {
    public final int index;
    public IndexOutOfBoundsFunction(int index) {
this.index = index;
}

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + '.');
    }
}
