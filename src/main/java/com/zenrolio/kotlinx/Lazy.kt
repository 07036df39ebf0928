/*
 * Gives a lazy value without locking, for use from one thread only.
 */
@file:JvmName("Lazy")

package com.zenrolio.kotlinx

import kotlin.LazyThreadSafetyMode

fun <T> lazyUnsynchronized(initialize: () -> T): Lazy<T> =
    kotlin.lazy(LazyThreadSafetyMode.NONE, initialize)
