// withContext, hashCodeImpl and SerialDescriptorImpl are kotlinx.serialization internals
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import com.zenrolio.androidx.viewbinding.internal.activity.ActivityViewBinder
import com.zenrolio.androidx.viewbinding.internal.fragment.FragmentViewBinder
import com.zenrolio.androidx.viewbinding.internal.recyclerview.ViewHolderViewBinder
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import kotlin.reflect.KType
import java.util.ArrayList

/**
 * A no-argument function whose result depends on `i`. The stored `supplier` is cast to whatever
 * type the chosen branch needs, so each instance must be built with a matching pair. Any value
 * outside 0 to 10 falls to the `ViewHolderViewBinder` branch.
 */
class SwitchSupplier(
    val supplier: Any?,
    val i: Int
) : () -> Any? {
    override fun invoke(): Any? {

        return when (i) {
            // Reflection lookup of a public `bind` taking a single `View`. Branch 4 and the
            // default branch do the same lookup for fragment and view-holder binders.
            0 -> (supplier as ActivityViewBinder).bindMethod.getMethod("bind", View::class.java)
            1 -> (supplier as Array<Any?>).iterator()
            2 -> ComponentActivity.c(supplier as ComponentActivity)
            3 -> {
                // Reads the `FeedbackConfig` stored under `KEY_CONFIG` in the activity's launch
                // intent. When it is absent, `Errors.fail` is called, and if that returns, the
                // branch yields null. Branch 7 does the same for `PurchaseConfig`.
                val intent = (supplier as FeedbackActivity).intent
                IntentCompat.getParcelableExtra(intent, "KEY_CONFIG", FeedbackConfig::class.java)
                    ?: run {
                        Errors.fail("Intent does not contain a parcelable value with the key: KEY_CONFIG.")
                        null
                    }
            }
            4 -> (supplier as FragmentViewBinder).bindMethod.getMethod("bind", View::class.java)
            5 -> {
                val pl = supplier as PolymorphicSerializer<Any>
                // Describes an open polymorphic value as two elements: a String type name and a
                // contextual value descriptor named after the base class. Classes with no
                // qualified name, such as anonymous or local ones, fall back to their `toString`.
                // The result is then bound to the base class with `withContext`.
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN
                ) {
                    element("type", String.serializer().descriptor)
                    element("value", buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (pl.baseClass.qualifiedName ?: pl.baseClass.toString()) + ">",
                        SerialKind.CONTEXTUAL
                    ))
                }.withContext(pl.baseClass)
            }
            6 -> ProcessDataManagerImpl.c(supplier as UuidGenerator)
            7 -> {
                val intent = (supplier as PurchaseActivity).intent
                IntentCompat.getParcelableExtra(intent, "KEY_CONFIG", PurchaseConfig::class.java)
                    ?: run {
                        Errors.fail("Intent does not contain a parcelable value with the key: KEY_CONFIG.")
                        null
                    }
            }
            // Returns the stored value itself, so this instance acts as a constant supplier.
            8 -> supplier
            9 -> with(supplier as SerialDescriptorImpl) {
                // Hashes only the descriptor's type-parameter descriptors.
                hashCodeImpl(typeParametersDescriptors)
            }
            10 -> {
                // The list must hold a `KType` at index 0. An empty list throws
                // `IndexOutOfBoundsException` before `d` is reached.
                val listener = (supplier as ArrayList<*>)[0] as KType
                listener.d()
            }
            else -> (supplier as ViewHolderViewBinder).bindMethod.getMethod("bind", View::class.java)
        }
    }
}
