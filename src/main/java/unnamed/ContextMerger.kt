package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * The ref is read and shrunk in place, so one instance must not be shared across unrelated folds.
 */
class ContextMerger(
    val contextRef: Ref.ObjectRef<CoroutineContext>,
    val copyElements: Boolean
) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {

    /**
     * Meant as a fold step: each element is added to the accumulated context, with copyable
     * thread-context elements treated specially.
     */
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        if (element is CopyableThreadContextElement<*>) {
            val oldValue = contextRef.element[element.key]
            if (oldValue == null) {
                return context + if (copyElements) element.Q() else element
            }
            // The key is dropped from the shared context once merged, so a later element with the
            // same key finds no old value and takes the other branch. The element found there is
            // merged into this one.
            contextRef.element = contextRef.element.minusKey(element.key)
            return context + element.b0(oldValue)
        }
        return context + element
    }
}
