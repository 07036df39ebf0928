package com.zenrolio.foundation.android.userinteraction.utils

import kotlin.reflect.KClass

/**
 * Fails because the application does not implement the given provider interface, which a screen
 * of this module needs for its configuration.
 */
fun throwNotImplemented(kClass: KClass<*>): Nothing {
    // The return type is Nothing, so a caller can use this after ?: and keep a non-null value.
    throw IllegalStateException("The application must implement ${kClass.java.name}")
}

/**
 * The same failure for callers that hold the Java class.
 */
fun throwNotImplemented(javaClass: Class<*>): Nothing = throwNotImplemented(javaClass.kotlin)
