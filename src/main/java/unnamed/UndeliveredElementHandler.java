/*
 * Function3 adapter that, when invoked, calls callUndeliveredElement with the stored function, the
 * stored state and the received coroutine context, then returns Unit; the cause and element
 * arguments are not used.
 */
package unnamed;


import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class UndeliveredElementHandler implements Function3 {
    public final Function1 onUndelivered;
    public final Object state;

    public UndeliveredElementHandler(Function1 onUndelivered, Object state) {
        this.onUndelivered = onUndelivered;
        this.state = state;
    }

    @Override
    public final Object invoke(Object cause, Object element, Object coroutineContext) {
        // The third argument must be a CoroutineContext, otherwise the cast throws.
        CoroutineContext context = (CoroutineContext) coroutineContext;
        OnUndeliveredElementKt.callUndeliveredElement(onUndelivered, state, context);
        return Unit.INSTANCE;
    }
}
