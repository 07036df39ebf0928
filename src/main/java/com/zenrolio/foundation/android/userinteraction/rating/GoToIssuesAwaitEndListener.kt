/*
 * Listener that turns an animator's end into completion of a cancellable continuation. It resumes
 * after a normal finish and cancels after a cancel. It removes itself from the animator before
 * deciding.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GoToIssuesAwaitEndListener(val continuation: CancellableContinuation<Unit>) :
    AnimatorListenerAdapter() {

    private var notCancelled = true

    override fun onAnimationCancel(animator: Animator): Unit = run { notCancelled = false }

    override fun onAnimationEnd(animation: Animator): Unit = with(continuation) {
        animation.removeListener(this@GoToIssuesAwaitEndListener)
        when {
            // A continuation that already completed or was cancelled is left alone, so it is never
            // resumed a second time.
            !isActive -> return@with
            notCancelled -> resume(Unit)
            else -> cancel()
        }
    }
}
