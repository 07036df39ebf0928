/*
 * Creates a view binding for a component on first read, caches it, and clears the cache through a
 * lifecycle listener. Subclasses supply the lifecycle owner, and when they return null no listener
 * is added and the cached binding is kept.
 */
package com.zenrolio.androidx.viewbinding.internal

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.zenrolio.androidx.General
import com.zenrolio.androidx.lifecycle.addOnDestroyListener
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A delegate which wraps a [ViewBinding.inflate] in the [Lifecycle.Event.ON_DESTROY] callback and
 * allows to bind a [ViewBinding] in an Android component.
 */
abstract class ViewBindingProperty<in R, out T : ViewBinding>(
    private val initializer: (R) -> T
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner?

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        check(General.isMainThread) { "Expected to be called on the main thread but was ${Thread.currentThread().name}" }
        binding?.let {
            return it
        }
        // A listener is added only on the read that creates a binding, so after the cache is
        // cleared the next read builds a new binding and registers again.
        getLifecycleOwner(thisRef)?.lifecycle?.addOnDestroyListener {
            binding = null
        }

        return initializer(thisRef).also {
            binding = it
        }
    }
}
