/*
 * Property delegate holding a RedistButton.State that, after every assignment, even of an equal
 * value, passes the new value to RedistButton.updateState for its button.
 */
package com.zenrolio.foundation.android.components

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class StateChangeObserver(
    initialValue: RedistButton.State,
    private val button: RedistButton
) : ObservableProperty<RedistButton.State>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: RedistButton.State,
        newValue: RedistButton.State
    ) {
        RedistButton.updateState(button, newValue)
    }
}
