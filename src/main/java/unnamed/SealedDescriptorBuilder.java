/*
 * Builds the class serial descriptor for a sealed-class serializer in two stages picked by kind.
 * Kind 0 adds a type element and a value element, creating a kind 1 instance to build the value
 * descriptor. Kind 1 adds one element per entry in the serializer's e map.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

public final class SealedDescriptorBuilder implements Function1 {
    public final int kind;
    public final SealedClassSerializer serializer;

    public SealedDescriptorBuilder(SealedClassSerializer sealedClassSerializer, int i) {
        this.kind = i;
        this.serializer = sealedClassSerializer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SealedClassSerializer sealedClassSerializer = this.serializer;
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        switch (this.kind) {
            case 0:
                classSerialDescriptorBuilder.getClass();
                ClassSerialDescriptorBuilder.a(classSerialDescriptorBuilder, "type", StringSerializer.b);
                // The value name embeds a.b(); if it returned Shape, the name would be
                // kotlinx.serialization.Sealed<Shape>, described as CONTEXTUAL with no type
                // parameters.
                ClassSerialDescriptorBuilder.a(classSerialDescriptorBuilder, "value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Sealed<" + sealedClassSerializer.a.b() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], new SealedDescriptorBuilder(sealedClassSerializer, 1)));
                List annotations = sealedClassSerializer.b;
                // getClass acts as a null check, so a null annotation list fails before it reaches
                // the builder.
                annotations.getClass();
                classSerialDescriptorBuilder.b = annotations;
                return Unit.INSTANCE;
            default:
                classSerialDescriptorBuilder.getClass();
                // Each key becomes an element name paired with its serializer's descriptor; an
                // empty map adds no elements.
                for (Map.Entry entry : (Set<Map.Entry>) sealedClassSerializer.e.entrySet()) {
                    ClassSerialDescriptorBuilder.a(classSerialDescriptorBuilder, (String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
        }
    }
}
