/*
 * Collects an upstream flow into a collector by one of three routes, chosen on each call to
 * collect. If capacity is OPTIONAL_CHANNEL and merging this flow's context into the caller's
 * changes nothing, g runs directly on the collector. If the merge changes only elements other than
 * the interceptor, g runs under withContextUndispatched. In every other case the superclass's
 * channel path is used, which calls d and feeds g a SendingCollector. Subclasses only supply g,
 * the actual upstream collection.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements
import unnamed.CoroutineContextOperation

/**
 * Channel flow that collects the upstream flow [d] through [g]. When the flow's context keeps the
 * collector's dispatcher, the upstream is collected directly instead of through a channel.
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    final override suspend fun collect(collector: FlowCollector<T>) {
        // Only OPTIONAL_CHANNEL allows skipping the channel; any explicit capacity needs the
        // buffer that super.collect sets up.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val context = coroutineContext
            // Merges this flow's context into the collector's context
            val collectContext = if (!(this.context.fold(false, CoroutineContextOperation(2)) as Boolean)) context + this.context else
                foldCopies(context, this.context, false)
            // Equal contexts mean this flow adds nothing to the caller's context, so collecting in
            // place avoids any context switch.
            if (collectContext == context) {
                g(collector)
            } else {
                // With the same interceptor no thread hop is needed, so only the context elements
                // are swapped, without dispatching.
                if (collectContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                    // The wrapper is built with the caller's context so that emitted values reach
                    // the collector in that context; SendingCollector and NopCollector are passed
                    // through unwrapped.
                    val effectiveCollector = if (collector !is SendingCollector<*> && collector !is NopCollector)
                        UndispatchedContextCollector(collector, context) else collector
                    withContextUndispatched(collectContext, effectiveCollector, threadContextElements(collectContext)) {
                        g(it)
                    }
                } else {
                    // A different interceptor means a dispatch is required, so the values travel
                    // through the channel instead.
                    super.collect(collector)
                }
            }
        } else {
            super.collect(collector)
        }
    }

    /**
     * Called either with the caller's collector or with a SendingCollector, so implementations
     * must only emit into the collector they receive.
     */
    public abstract suspend fun g(collector: FlowCollector<T>)

    final override suspend fun d(scope: ProducerScope<T>) {
        // Each value g emits is sent into the producer scope's channel, which the channel path
        // drains to the downstream collector.
        g(SendingCollector(scope))
    }

    final override fun toString(): String = "$d -> ${super.toString()}"
}
