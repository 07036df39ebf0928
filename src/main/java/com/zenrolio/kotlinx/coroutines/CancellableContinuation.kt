package com.zenrolio.kotlinx.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with [value] only while it still waits: a callback that comes
 * after the coroutine was cancelled (or a second callback) is dropped instead of throwing.
 */
fun <T> CancellableContinuation<T>.resumeAndValidate(value: T) {
    // isActive turns false once resumed or cancelled, so only the first value gets through.
    if (isActive) {
        resume(value)
    }
}
