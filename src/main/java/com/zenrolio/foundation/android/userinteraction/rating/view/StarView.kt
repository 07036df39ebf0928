/*
 * Draws a rating star as a base image with a highlight-tinted copy stacked on top and a
 * translucent circle behind both, sized by rippleScale. animateStarIntro runs two value animators
 * one after the other and suspends the caller until each ends: the first runs from 0 to 1 and the
 * second from 1 to 0. Each reports frames through a StarViewAnimatorListener given a different
 * index. reset zeroes the ripple and the overlay alpha, and isFiveStarPlaying is set and cleared
 * by the five-star listeners.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.math.MathUtils
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.StarViewAnimatorListener
import zenvetec.mobile.discount.calculator.R

class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val highlightColor by lazy {
        ContextCompat.getColor(context, R.color.redist_rating_empower_positive)
    }

    /**
     * Every change calls invalidate, so onDraw repaints the circle on each animation frame.
     */
    private var rippleScale by Delegates.observable(0f) { _, _, _ -> invalidate() }

    /**
     * Keeps only the RGB of highlightColor, at alpha 0.2 (51 of 255); onDraw overwrites the alpha
     * on every draw.
     */
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val red = highlightColor shr 16 and 0xFF
        val green = highlightColor shr 8 and 0xFF
        val blue = highlightColor shr 0 and 0xFF
        val alpha = 0.2f
        val alphaDecimal = (alpha * 255).toInt()
        color = Color.argb(alphaDecimal, red, green, blue)
    }

    val starImage = AppCompatImageView(context).apply {
        setImageResource(R.drawable.rating_star_3_default)
    }

    val tintedStarImage = AppCompatImageView(context).apply {
        alpha = 0f
        setImageResource(R.drawable.rating_star_3_default)
        imageTintMode = PorterDuff.Mode.SRC_IN
        imageTintList = ColorStateList.valueOf(highlightColor)
    }

    var isFiveStarPlaying = false

    init {
        // The views are added in this order, so the tinted copy sits above the base star.
        super.addView(starImage)
        super.addView(tintedStarImage)
        // FrameLayout skips onDraw by default; without this the ripple circle would never be
        // drawn.
        setWillNotDraw(false)
    }

    /**
     * Fades in the highlighted star together with the ripple after a delay based on
     * the star's position, then fades the ripple out, suspending until each animation ends.
     */
    suspend fun animateStarIntro(starNumber: Int) {
        val introAnimator = ValueAnimator().apply {
            duration = 220
            // Staggers the stars by position: starNumber 0 starts at once, while starNumber 3
            // waits 3 × 220 = 660 ms.
            startDelay = duration * starNumber
            setFloatValues(0f, 1f)
            addUpdateListener(StarViewAnimatorListener(this@StarView, 0))
        }
        introAnimator.start()

        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { introAnimator.cancel() }
            introAnimator.addListener(object : AnimatorListenerAdapter() {

                // Stays true unless the animator is cancelled, so onAnimationEnd, which also runs
                // after a cancel, can tell a finish from a cancel.
                private var completed = true

                override fun onAnimationCancel(animation: Animator) {
                    completed = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    if (continuation.isActive) {
                        if (completed) {
                            continuation.resume(Unit)
                        } else {
                            continuation.cancel()
                        }
                    }
                }
            })
        }

        // Holds the full highlight for 220 ms before the ripple starts shrinking.
        delay(220)

        val rippleAnimator = ValueAnimator().apply {
            duration = 220
            setFloatValues(1f, 0f)
            addUpdateListener(StarViewAnimatorListener(this@StarView, 1))
        }
        rippleAnimator.start()

        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { rippleAnimator.cancel() }
            rippleAnimator.addListener(object : AnimatorListenerAdapter() {

                private var completed = true

                override fun onAnimationCancel(animation: Animator) {
                    completed = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    if (continuation.isActive) {
                        if (completed) {
                            continuation.resume(Unit)
                        } else {
                            continuation.cancel(null)
                        }
                    }
                }
            })
        }
    }

    /**
     * Hides the overlay and the ripple at once, without stopping any running animator.
     */
    fun reset() {
        rippleScale = 0f
        tintedStarImage.alpha = 0f
    }

    /**
     * Moves the ripple and the overlay alpha together, so both reach the same value on each frame.
     */
    fun updateIntroAnimation(animator: ValueAnimator) {
        rippleScale = animator.animatedValue as Float
        tintedStarImage.alpha = animator.animatedValue as Float
    }

    /**
     * Changes only the ripple, so the overlay keeps whatever alpha it already had.
     */
    fun updateRippleAnimation(animator: ValueAnimator) {
        rippleScale = animator.animatedValue as Float
    }

    override fun onDraw(canvas: Canvas) {
        // The alpha grows with the ripple up to a fifth of full: rippleScale 1 gives 51, 0.5 gives
        // 25.5, rounded to 26, and 0 gives 0.
        val alpha = MathUtils.lerp(0f, 1f / 5f, rippleScale).times(255f).roundToInt()
        highlightPaint.alpha = alpha
        val cx = 0.5f * width
        val cy = 0.5f * height
        // The radius reaches half the width at rippleScale 1, so the circle touches the left and
        // right edges.
        val radius = 0.5f * width * rippleScale
        canvas.drawCircle(cx, cy, radius, highlightPaint)
    }

    /**
     * Only the base star is filtered; the tinted overlay keeps highlightColor.
     */
    fun setColorFilter(color: Int) {
        starImage.setColorFilter(color)
    }
}
