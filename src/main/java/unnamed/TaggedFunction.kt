package unnamed

import android.animation.ValueAnimator

import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.CorruptionException
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner

import com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerApp
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerShowLogic
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerDrawingModel
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerParams
import com.zenrolio.foundation.analytics.firebase.FirebaseUsageLogger
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer
import com.zenrolio.foundation.android.advertising.banner.`BannerAdContainer$startAds$lambda$0$$inlined$doOnGlobalLayout$1`
import com.zenrolio.foundation.android.advertising.revenue.AdsRevenueData
import com.zenrolio.foundation.android.analytics.ParamsBuilderScope
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.widget.core.ActivityViewHolder
import com.zenrolio.foundation.android.widget.core.FluidContentResizer
import com.zenrolio.foundation.android.widget.core.KeyboardVisibilityChanged
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer

import kotlin.jvm.internal.Ref

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Single-argument callback whose behaviour is selected by [kind], acting on [target].
 */
class TaggedFunction(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            9 -> {
                val serializer = target as ObjectSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                builder.b = serializer.b
                Unit
            }
            7 -> {
                val holder = target as ActivityViewHolder
                val changed = value as KeyboardVisibilityChanged
                val height = changed.c
                val contentView = holder.c
                val layoutParams = contentView.layoutParams
                if (layoutParams != null) {
                    // The height is applied right away, so the first animation frame starts from
                    // the current size instead of jumping.
                    layoutParams.height = height
                    contentView.layoutParams = layoutParams
                    FluidContentResizer.a.cancel()
                    // Animates the height back from the keyboard-adjusted value to the target in
                    // changed.b over 300 ms. The running animator is cancelled first so two
                    // resizes never fight over the same layout params.
                    val animator = ValueAnimator.ofInt(height, changed.b)
                    animator.interpolator = FastOutSlowInInterpolator()
                    animator.duration = 300L
                    FluidContentResizer.a = animator
                    animator.addUpdateListener(TaggedUpdateListener(contentView, 1))
                    FluidContentResizer.a.start()
                    Unit
                } else {
                    // A content view without layout params cannot be resized, so this path always
                    // throws and returns nothing.
                    MiscUtils.throwNullPointer("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    null
                }
            }
            13 -> {
                val impl = target as SerialDescriptorImpl
                val index = value as Int
                // Same format as the plugin-generated case, read from the descriptor's own name
                // and element arrays.
                impl.f[index] + ": " + impl.g[index].a()
            }
            12 -> {
                val data = target as AdsRevenueData
                val scope = value as ParamsBuilderScope
                // Revenue arrives in micro units and is scaled to whole currency units, e.g.
                // 1,250,000 becomes 1.25.
                scope.b(data.a / 1E06)
                scope.a("currency", data.b)
                scope.a("ad_platform", data.c.a)
                val adSource = data.d
                // Optional fields are added only when present, so the event never carries null
                // parameter values.
                if (adSource != null) {
                    scope.a("ad_source", adSource)
                }
                scope.a("ad_unit_name", data.e)
                scope.a("ad_format", data.f.a)
                val placement = data.g
                if (placement != null) {
                    scope.a("placement", placement)
                }
                val adSourceId = data.h
                if (adSourceId != null) {
                    scope.a("ad_source_id", adSourceId)
                }
                val instanceName = data.i
                if (instanceName != null) {
                    scope.a("ad_source_instance_name", instanceName)
                }
                val instanceId = data.j
                if (instanceId != null) {
                    scope.a("ad_source_instance_id", instanceId)
                }
                val mediationGroup = data.k
                if (mediationGroup != null) {
                    scope.a("mediation_group_name", mediationGroup)
                }
                val abTestName = data.l
                if (abTestName != null) {
                    scope.a("mediation_abtest_name", abTestName)
                }
                val abTestVariant = data.m
                if (abTestVariant != null) {
                    scope.a("mediation_abtest_variant", abTestVariant)
                }
                val creativeId = data.n
                if (creativeId != null) {
                    scope.a("creative_id", creativeId)
                }
                val dspName = data.o
                if (dspName != null) {
                    scope.a("dsp_name", dspName)
                }
                val dspId = data.p
                if (dspId != null) {
                    scope.a("dsp_id", dspId)
                }
                Unit
            }
            3 -> {
                val serializer = target as ContextualSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                // When no fallback serializer is set, the descriptor gets an empty annotation list
                // instead of null.
                builder.b = serializer.b?.descriptor?.annotations ?: emptyList()
                Unit
            }
            6 -> {
                val logger = target as FirebaseUsageLogger
                val installationId = value as String
                // The installation ID is stored as a user property and offered in the debug menu
                // for copying.
                logger.b("fb_id", installationId)
                DebugMenu.addText(
                    DebugMenu.Events,
                    "Copy Firebase installation ID",
                    "Set as fb_id user property",
                    TaggedDebugAction(installationId, 14)
                )
                Unit
            }
            8 -> {
                val dialog = target as InteractionDialog
                value as OnBackPressedCallback
                // A back press closes the dialog the same way a dismiss would.
                dialog.j()
                Unit
            }
            5 -> FirebaseSessionsComponent.MainModule.Companion.d(
                target as SessionDataSerializer,
                value as CorruptionException
            )
            4 -> CrossPromoBannerShowLogic.a(
                target as String,
                value as CrossPromoBannerApp
            )
            14 -> {
                // Captures the parsed element in the enclosing ref so the caller can read it once
                // this callback returns.
                val ref = target as Ref.ObjectRef<Any?>
                ref.element = value as JsonElement
                Unit
            }
            11 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                // The polymorphic shape is a "type" string element followed by a contextual
                // "value" element whose name embeds the base class, so each subtype is resolved at
                // runtime.
                ClassSerialDescriptorBuilder.a(builder, "type", StringSerializer.b)
                ClassSerialDescriptorBuilder.a(
                    builder, "value",
                    SerialDescriptorsKt.b(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.b() + ">",
                        SerialKind.CONTEXTUAL,
                        emptyArray<SerialDescriptor>()
                    )
                )
                // Annotations are copied after the elements are added, so the builder ends up with
                // both.
                builder.b = serializer.b
                Unit
            }
            15 -> {
                val serializer = target as TripleSerializer<*, *, *>
                val builder = value as ClassSerialDescriptorBuilder
                ClassSerialDescriptorBuilder.a(builder, "first", serializer.a.descriptor)
                ClassSerialDescriptorBuilder.a(builder, "second", serializer.b.descriptor)
                ClassSerialDescriptorBuilder.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            1 -> {
                val container = target as BannerAdContainer
                value as LifecycleOwner
                // Ads start only once. A non-null i means they are already running.
                if (container.i == null) {
                    // Zero width means the container has not been measured yet. Starting then
                    // would request a zero-width banner, so the start waits for the first global
                    // layout.
                    if (container.measuredWidth == 0) {
                        // Start the ads once the container has been laid out
                        container.viewTreeObserver.addOnGlobalLayoutListener(
                            `BannerAdContainer$startAds$lambda$0$$inlined$doOnGlobalLayout$1`(container, container)
                        )
                    } else {
                        container.c()
                    }
                }
                Unit
            }
            10 -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                val index = value as Int
                // Gives "name: serialName" for the element at index, used when listing the
                // descriptor's elements.
                descriptor.e[index] + ": " + descriptor.i(index).a()
            }
            // Guards against a collection containing itself, which would otherwise recurse forever
            // in toString.
            0 -> if (value === target as AbstractCollection<*>) "(this Collection)" else value.toString()
            2 -> BlackFridayBannerDrawingModel.a(
                target as BlackFridayBannerDrawingModel,
                value as BlackFridayBannerParams.Scalable
            )
            else -> {
                val property = target as ViewBindingProperty<*, *>
                value as LifecycleOwner
                // Clears the cached binding when the lifecycle ends, so a later access rebinds
                // rather than keeping a stale view.
                property.b = null
                Unit
            }
        }
    }
}
