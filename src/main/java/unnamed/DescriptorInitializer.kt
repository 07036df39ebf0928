/*
 * Computes, on each invoke, one of four serialization values chosen by kind: an enum descriptor, a
 * map from JSON alternative names to element indices, an object descriptor or a sealed polymorphic
 * descriptor. Owner holds the serializer or descriptor, and argument holds the serial name or the
 * Json settings. Each branch casts both, so they must match kind. The class keeps no result
 * between calls, so every invoke computes its value again.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonNamesMapKt

/**
 * Lazily builds a serialization descriptor or name map, selected by [kind].
 */
class DescriptorInitializer(
    val kind: Int, val owner: Any?, val argument: Any?
): () -> Any  {
    /**
     * Reorders its parameters: serializer becomes owner and serialName becomes argument.
     */
    constructor(serialName: String, serializer: KSerializer<*>, kind: Int) : this(kind, serializer, serialName)

    override fun invoke(): Any {
        return when (kind) {
            // An existing descriptor in serializer.b is returned as is; otherwise a new
            // EnumDescriptor sized to serializer.a gets one k call per entry, in entry order, with
            // the entry's name and false.
            0 -> {
                (owner as EnumSerializer<*>).let { serializer ->
                    (argument as String).let { name ->
                        serializer.b
                            ?: EnumDescriptor(name, serializer.a.size).apply {
                                serializer.a.forEach {
                                    k(it.name, false)
                                }
                            }
                    }
                }
            }
            1 -> {
                var descriptor = owner as SerialDescriptor
                var jsonSettings = argument as Json
                val acc = mutableMapOf<String, Int>()
                // Names are lowercased with Locale.ROOT only when jsonSettings.a.m is true and the
                // kind returned by e() is ENUM; for any other kind the flag stays off.
                var useLowercase =
                    jsonSettings.a.m && descriptor.e(
                    ) == SerialKind.ENUM
                JsonNamesMapKt.d(descriptor, jsonSettings)

                for (i in 0 until descriptor.f()) {
                    // singleOrNull yields null when an element has no JsonNames annotation or more
                    // than one, so such an element contributes no alternative names here.
                    descriptor.h(i).filterIsInstance<JsonNames>().singleOrNull()?.let { j ->
                        for (name in j.names) {
                            JsonNamesMapKt.a(
                                acc, descriptor, if (useLowercase) name.lowercase(
                                    java.util.Locale.ROOT
                                ) else name, i
                            )
                        }
                    }
                    // The element's own name is only registered when matching case-insensitively
                    val name =
                        if (useLowercase) descriptor.g(i).lowercase(
                            java.util.Locale.ROOT
                        ) else null
                    // Example: with the flag on, an ENUM element named Red at index 0 annotated
                    // JsonNames("Crimson") leads to calls with crimson and then red, both with
                    // index 0.
                    if (name != null) {
                        JsonNamesMapKt.a(acc, descriptor, name, i)
                    }
                }
                // When nothing was collected the result is emptyMap() rather than the empty
                // mutable map.
                acc.ifEmpty { emptyMap<String, Int>() }
            }
            // Builds an OBJECT descriptor with no type parameters, whose builder block is
            // TaggedFunction kind 9; that block copies serializer.b into the builder's b.
            2 -> {
                (owner as ObjectSerializer<*>).let { serializer ->
                (argument as String).let { serialName ->
                    SerialDescriptorsKt.a(
                        serialName, StructureKind.OBJECT, emptyArray<SerialDescriptor>(),
                        TaggedFunction(serializer, 9)
                    )
                }
                }
            }
            else -> {
                (owner as SealedClassSerializer<*>).let { serializer ->
                (argument as String).let { serialName ->
                    SerialDescriptorsKt.a(
                        serialName, PolymorphicKind.SEALED, emptyArray<SerialDescriptor>(),
                        TaggedDescriptorBuilder(serializer, 0)
                    )
                }
                }
            }
            }
        }
    }
