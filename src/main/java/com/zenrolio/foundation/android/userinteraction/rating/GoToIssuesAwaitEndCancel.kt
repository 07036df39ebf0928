package com.zenrolio.foundation.android.userinteraction.rating

import android.animation.Animator

/**
 * Callable that cancels the held animator on every call, whatever throwable is passed.
 */
class GoToIssuesAwaitEndCancel(val animator: Animator) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        animator.cancel()
    }
}
