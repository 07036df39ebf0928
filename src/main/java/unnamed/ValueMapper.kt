/*
 * Packs many unrelated single-argument functions into one class, and the $id given at construction
 * selects which one invoke runs. Ids 0 to 23 each have their own branch, and any other id takes
 * the final branch. Each branch casts p1 to the type it expects, so a wrong argument throws
 * ClassCastException. The branches cover formatting entries and params, picking dispatchers out of
 * a context, the debug menu check and its listener notification, and JSON serialization setup. The
 * rest handle serializer lookup and the rendering of type projections.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.lifecycle.LifecycleOwner
import com.zenrolio.foundation.android.analytics.event.Param
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.userinteraction.feedback.AbTestParams
import com.google.firebase.sessions.FirebaseSessionsComponent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.a
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull

/**
 * Function whose behaviour is selected by [`$id`].
 */
class ValueMapper(@JvmField val `$id`: Int) : Function1<Any?, Any?> {
    /**
     * Fixes the id to 23, the type-projection renderer; the marker argument itself is unused.
     */
    constructor(`$constructor_marker`: TypeReference) : this(23)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (`$id`) {
        0 -> {
            // A null value becomes an empty string rather than being passed to formatValue.
            val value = (p1 as Map.Entry<*, *>).value as String?
            if (value != null) AbTestParams.formatValue(value) else ""
        }

        // first() throws on an empty string; "apple" gives "A".
        1 -> {
            (p1 as String).first().uppercase()
        }

        2 -> {
            // A param named "x" with value 1 renders as "x=1".
            val param = p1 as Param<*>
            "${param.name}=${param.value}"
        }

        // Elements that are not dispatchers yield null, so this result can serve as a filter when
        // scanning a context.
        3 -> {
            (p1 as CoroutineContext.Element) as? CoroutineDispatcher
        }

        4 -> {
            // The length check rejects input early, each character's code is cut to a byte before
            // the XOR, and a match only ever sets isEnabled to true, never back to false.
            val code = p1 as String
            val expected = DebugMenu.expected
            // Enables the debug menu when the input, XOR-ed with the key, matches the expected bytes
            if (code.length == expected.size &&
                expected.indices.all { (code[it].code.toByte().toInt() xor DebugMenu.key[it].toInt()).toByte() == expected[it] }
            ) {
                DebugMenu.isEnabled = true
            }
            Unit
        }

        5 -> {
            val enabled = p1 as Boolean
            // Every registered listener is told the new state, in list order.
            val listeners = DebugMenu.listeners
            for (i in 0 until listeners.size) {
                listeners[i].onEnable(enabled)
            }
            Unit
        }

        6 -> {
            val param = p1 as Param<*>
            "${param.name}: ${param.value}"
        }

        7 -> {
            (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        }

        8 -> {
            (p1 as String).trim()
        }

        9 -> {
            // The property is only type-checked, and the result is the constant name.
            p1 as KProperty<*>
            "wasIssueSelected"
        }

        10 -> {
            FirebaseSessionsComponent.MainModule.Companion.c(p1 as CorruptionException)
        }

        11 -> {
            p1
        }

        12 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Registers the five element descriptors in this order, each deferred so that it is
            // built only when first accessed.
            builder.element("JsonPrimitive", `JsonElementSerializersKt$defer$1`(SupplierDispatch(6)))
            builder.element("JsonNull", `JsonElementSerializersKt$defer$1`(SupplierDispatch(7)))
            builder.element("JsonLiteral", `JsonElementSerializersKt$defer$1`(a()))
            builder.element("JsonObject", `JsonElementSerializersKt$defer$1`(SupplierDispatch(8)))
            builder.element("JsonArray", `JsonElementSerializersKt$defer$1`(SupplierDispatch(9)))
            Unit
        }

        13 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            // The key is printed quoted and escaped, and the value uses JsonElement's own text, so
            // key a with value 1 gives "a":1.
            builder.printQuoted(key)
            builder.append(':').append(value).toString()
        }

        14 -> {
            // Branches 14 to 19 only check that the argument is a LifecycleOwner and return Unit.
            p1 as LifecycleOwner
            Unit
        }

        15 -> {
            p1 as LifecycleOwner
            Unit
        }

        16 -> {
            p1 as LifecycleOwner
            Unit
        }

        17 -> {
            p1 as LifecycleOwner
            Unit
        }

        18 -> {
            p1 as LifecycleOwner
            Unit
        }

        19 -> {
            p1 as LifecycleOwner
            Unit
        }

        20 -> {
            (p1 == null)
        }

        21 -> {
            val kClass = p1 as KClass<Any>
            // An interface with no generated serializer falls back to PolymorphicSerializer, while
            // any other class without one gives null.
            kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
        }

        22 -> {
            val kClass = p1 as KClass<Any>
            // Same lookup as branch 21, but the found serializer is made to accept null, and a
            // missing one stays null.
            val serializer = kClass.serializerOrNull()
                ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            serializer?.nullable
        }

        23 -> {
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            // A null variance marks a star projection.
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                // A TypeReference is rendered through asString(true) and any other type through
                // toString; the variance then adds the prefix "in " or "out ", or none when
                // invariant.
                val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
        }

        else -> {
            // Any id above 23 or below 0 lands here, and it too ignores the property and returns a
            // constant name.
            p1 as KProperty<*>
            "was_sub_canceled"
        }
    }
}
