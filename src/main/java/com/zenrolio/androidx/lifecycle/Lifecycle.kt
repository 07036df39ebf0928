package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onStart] once, when this lifecycle is started: at once if it already is, otherwise at its
 * next start. Nothing runs if it is destroyed first.
 */
fun Lifecycle.observe(onStart: () -> Unit) {
    // androidx replays the current state to a new observer, so an already started lifecycle calls
    // onStart at once.
    addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Removed before running, so a later restart or a start caused by onStart cannot run
            // it again.
            removeObserver(this)
            onStart()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Dropping the observer on destroy keeps it from outliving a lifecycle that never
            // started.
            removeObserver(this)
        }
    })
}

/**
 * Runs [onDestroy] once, when this lifecycle is destroyed.
 */
fun Lifecycle.addOnDestroyListener(onDestroy: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeObserver(this)
            onDestroy()
        }
    })
}
