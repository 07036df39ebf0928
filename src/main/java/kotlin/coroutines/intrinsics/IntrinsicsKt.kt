@file:JvmName("IntrinsicsKt")
@file:JvmMultifileClass

package kotlin.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Creates an unintercepted coroutine that runs [function] with [receiver].
 * A [function] that already is a [BaseContinuationImpl] creates it itself; otherwise it is wrapped.
 *
 * @param completion [Continuation] that is resumed when the coroutine completes.
 */
fun a(
    function: Function2<Any?, Any?, Any?>,
    receiver: Continuation<*>?,
    completion: Continuation<Any?>
): Continuation<*> {
    // A function that is already a BaseContinuationImpl builds its own coroutine through create,
    // so no wrapper object is allocated for it.
    if (function is BaseContinuationImpl) {
        return function.create(receiver, completion)
    }
    val context = completion.context
    // An empty completion context selects the wrapper that stores no context; any other context is
    // handed to the wrapper so it is kept.
    return if (context == EmptyCoroutineContext)
        `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$3`(
            completion, function, receiver
        )
    else
        `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$4`(
            completion, context, function, receiver
        )
}

/**
 * Returns the intercepted form of [continuation], or [continuation] itself when it is not a [ContinuationImpl].
 */
fun b(continuation: Continuation<*>): Continuation<*> =
    (continuation as? ContinuationImpl)?.intercepted() ?: continuation

/**
 * Invokes [block] with [receiver] and a continuation wrapping [completion].
 */
fun c(
    receiver: Any?,
    block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>,
): Any? {
    val context = completion.context
    // Same split as in a: an empty context selects the wrapper that stores no context.
    val wrapper: BaseContinuationImpl = if (context == EmptyCoroutineContext) {
        `IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$1`(completion)
    } else {
        `IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$2`(completion, context)
    }
    // The block is invoked directly on the caller's thread, and whatever it returns, including the
    // suspension marker, is passed back unchanged.
    return block.invoke(receiver, wrapper)
}
