/*
 * Animator listener that resumes a cancellable continuation when the animation ends normally. If
 * the animation was cancelled first, it cancels the continuation instead. It detaches itself on
 * end and leaves a continuation that is no longer active untouched.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AwaitAnimationEndListener(
    private val continuation: CancellableContinuation<Unit>
) : AnimatorListenerAdapter() {
    /**
     * Cleared by onAnimationCancel, which an Animator calls before onAnimationEnd, so the end
     * callback can tell a cancel from a normal finish.
     */
    private var notCancelled = true
    override fun onAnimationCancel(animator: Animator): Unit = run { notCancelled = false }
    override fun onAnimationEnd(animation: Animator): Unit = with(continuation) {
        animation.removeListener(this@AwaitAnimationEndListener)
        when {
            !isActive -> return@with
            notCancelled -> resume(Unit)
            else -> cancel()
        }
    }
}
