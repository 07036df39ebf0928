/*
 * Holds one process-wide shared flow that any caller can post events of any type to and any
 * collector can observe.
 */
package com.zenrolio.foundation.android.userinteraction

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal object UserInteractionEventBus {

    private val eventFlow = MutableSharedFlow<Any>(
        extraBufferCapacity = 5,
    )

    val sharedEventFlow: SharedFlow<Any> = eventFlow

    fun postEvent(event: Any) {
        // tryEmit never suspends. With no collectors the event is simply dropped, and once five
        // events are buffered for a slow collector the call fails and the event is lost.
        eventFlow.tryEmit(event)
    }
}
