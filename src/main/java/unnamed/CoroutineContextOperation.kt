/*
 * Packs several two-argument steps into one function object, picked by the mode fixed at
 * construction. Most are fold steps over coroutine context elements, with the running value first
 * and the next element second. Each mode casts its arguments to the types it expects, so other
 * types throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

class CoroutineContextOperation(val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // The empty accumulator marks the first element, so no leading separator appears: ""
            // and A give "A", then B gives "A, B".
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        1 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Removing the element's key first makes the new element replace an existing one with
            // that key instead of duplicating it.
            val left = context.minusKey(element.key)
            if (left === EmptyCoroutineContext) element
            else left[ContinuationInterceptor].let { interceptor ->
                if (interceptor == null)
                    CombinedContext(left, element)
                else left.minusKey(ContinuationInterceptor).let { leftWithoutInterceptor ->
                    when {
                        leftWithoutInterceptor === EmptyCoroutineContext -> CombinedContext(element, interceptor)
                        else -> CombinedContext(CombinedContext(leftWithoutInterceptor, element), interceptor)
                    }
                }
            }
        }
        // Once true the result stays true, so the fold reports whether any element is
        // child-copyable.
        2 -> (p1 as Boolean) || p2 is CopyableThreadContextElement<*>
        3 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Child-copyable elements are added as their copyForChild result, and all others are
            // added unchanged.
            if (element is CopyableThreadContextElement<*>) context + element.copyForChild()
            else context + element
        }
        4 -> p1 == p2
        5 -> (p1 as Int) + 1
        6 -> {
            val kClass = p1 as KClass<Any>
            val types = p2 as List<KType>
            val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
            kClass.parametrizedSerializerOrNull(serializers) { types[0].classifier }
        }
        7 -> {
            val kClass = p1 as KClass<Any>
            val types = p2 as List<KType>
            val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
            // This is the same lookup as mode 6, but a found serializer is wrapped so that it also
            // accepts null.
            kClass.parametrizedSerializerOrNull(serializers) { types[0].classifier }?.nullable
        }
        8 -> {
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                (p1 as? Int ?: 1).let { n -> if (n == 0) element else n + 1 }
            } else {
                p1
            }
        }
        else -> {
            val oldState = p1 as ThreadContextElement<*>?
            val newState = p2 as CoroutineContext.Element
            when {
                // The first thread context element found is kept, and later elements never replace
                // it.
                oldState != null -> oldState
                else -> newState as? ThreadContextElement<*>
            }
        }
    }

}
