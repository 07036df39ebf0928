/*
 * Maps raw JVM modifier bits to a Kotlin visibility for Java members seen through reflection.
 * Public and private are checked first. Protected splits on static, and a value with none of the
 * three flags maps to package visibility.
 */
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure

import java.lang.reflect.Modifier
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.descriptors.java.JavaVisibilities
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner

interface ReflectJavaModifierListOwner : JavaModifierListOwner {
    val modifiers: Int

    override val visibility: Visibility
        get() {
            val modifiers = modifiers
            return when {
                Modifier.isPublic(modifiers) -> Visibilities.Public
                Modifier.isPrivate(modifiers) -> Visibilities.Private

                Modifier.isProtected(modifiers) ->
                    if (Modifier.isStatic(modifiers)) {
                        JavaVisibilities.ProtectedStaticVisibility
                    } else {
                        JavaVisibilities.ProtectedAndPackage
                    }

                else -> JavaVisibilities.PackageVisibility
            }
        }
}
