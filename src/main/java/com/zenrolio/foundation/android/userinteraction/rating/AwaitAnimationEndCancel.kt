/*
 * Callable that stops the given Lottie animation view whenever it is invoked and ignores the
 * throwable it receives.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import com.airbnb.lottie.LottieAnimationView

private class  AwaitAnimationEndCancel(private val animationView: LottieAnimationView) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        animationView.cancelAnimation()
    }
}
