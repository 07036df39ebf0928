package com.zenrolio.androidx.viewbinding.internal.activity

import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty

/**
 * A delegate which wraps a [ViewBinding.inflate] in the [Lifecycle.Event.ON_DESTROY] callback and
 * allows to bind a [ViewBinding] in an Android component.
 */
class ActivityViewBindingProperty<in A : ComponentActivity, out T : ViewBinding>(
    initializer: (A) -> T
) : ViewBindingProperty<A, T>(initializer) {

    /**
     * The activity is its own lifecycle owner, so the binding is cleared when it is destroyed.
     */
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}
