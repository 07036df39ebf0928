package com.zenrolio.foundation.android.notifications

/**
 * Lets one part of the app tell others about an event within the process, e.g. that the user is
 * leaving for the app store, without knowing who listens.
 */
object LocalEventDispatcher {

    enum class Event {
        GoToAppStore,
        OpenWebPage,
    }

    /**
     * Listeners by event; callers add theirs to the list of the event (creating it when missing).
     */
    @JvmField
    val listeners: MutableMap<Event, MutableList<() -> Unit>> = HashMap()

    /**
     * Runs the listeners of [event] in the order they were added, on the calling thread.
     */
    @JvmStatic
    fun dispatch(event: Event) {
        // A copy is iterated, so a listener may add or remove listeners during dispatch; an event
        // without a list does nothing.
        listeners[event]?.toList()?.forEach { it() }
    }
}
