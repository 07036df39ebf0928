/*
 * Shows a rating dialog whose look and behaviour come from a RatingConfig passed in the launching
 * intent. Tapping a star stores the rating, recolors the stars, swaps the face image and text, and
 * updates the constraint layout. In five-star mode the fifth star is selected by a posted call
 * instead of a tap. The dialog springs up from below after the first global layout and springs
 * down before finishing. Only the store button sets RESULT_OK, which StartRating maps to true;
 * every other exit yields false.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color.TRANSPARENT
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.zenrolio.androidx.context.resolveColorAttribute
import com.zenrolio.androidx.dynamicanimation.doOnEnd
import com.zenrolio.androidx.dynamicanimation.springAnimationOf
import com.zenrolio.androidx.viewbinding.viewBinding
import com.zenrolio.foundation.android.ZenrolioActivity
import com.zenrolio.foundation.android.analytics.LoggingUtils
import com.zenrolio.foundation.android.feedback.ClickFeedbackControl
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingBinding
import com.zenrolio.foundation.android.userinteraction.rating.transition.StateTransition
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RatingScreen : ZenrolioActivity(R.layout.activity_rating) {
    /**
     * Checked before launching, so a new fireworks job starts only when no earlier one is still
     * active.
     */
    private var fireworksJob: Job? = null
    private val binding: ActivityRatingBinding by viewBinding()
    private val positiveColor by lazy { getColor(R.color.redist_rating_positive) }
    private val negativeColor by lazy { getColor(R.color.redist_rating_negative) }
    private val primaryTextColor by lazy { getColor(R.color.redist_text_primary) }
    /**
     * Set to -1 until a star is chosen. After that it stays in 1..5, matching the star's position
     * in getStarImages.
     */
    private var selectedRating = -1
    /**
     * Keyed by rating 1..5. getValue throws for any other key, so lookups need a valid
     * selectedRating.
     */
    private val faceStates = mapOf(
        1 to FaceState(
            faceRes = R.drawable.rating_face_angry,
            faceTextRes = R.string.rating_1_star
        ),
        2 to FaceState(
            faceRes = R.drawable.rating_face_sad,
            faceTextRes = R.string.rating_2_star
        ),
        3 to FaceState(
            faceRes = R.drawable.rating_face_confused,
            faceTextRes = R.string.rating_3_star
        ),
        4 to FaceState(
            faceRes = R.drawable.rating_face_happy,
            faceTextRes = R.string.rating_4_star
        ),
        5 to FaceState(
            faceRes = R.drawable.rating_face_in_love,
            faceTextRes = R.string.rating_5_star
        ),
    )

    // Read from the launching intent; fails when the extra is missing
    private val config: RatingConfig by lazy {
        // The safe cast also makes the check fail when the extra holds a value of another type,
        // not only when it is absent.
        checkNotNull(intent.extras?.get(KEY_CONFIG) as? RatingConfig)
    }
    /**
     * Created on first access without locking, keyed by the config's settingsName; the shown code
     * reads it only from the store button's click handler.
     */
    private val settings by lazy(LazyThreadSafetyMode.NONE) {
        RatingSettings(config.settingsName)
    }

    /**
     * The list order defines the rating: the star at index i stands for rating i + 1.
     */
    private fun getStarImages(): List<ImageView> = with(binding) {
        listOf(star1, star2, star3, star4, star5)
    }

    private val clickFeedback = ClickFeedbackControl()

    private fun selectStar(v: View) {
        // Example: tapping star3 gives index 2 and rating 3. A view outside the list would give -1
        // + 1 = 0, so only star views may call this.
        val rating = getStarImages().indexOf(v) + 1
        // Tapping the already selected star changes nothing and starts no transition.
        if (selectedRating == rating) {
            return
        }
        selectedRating = rating
        val state = ConstraintSet()
        state.f(binding.root)
        state.q(R.id.intro_star, ConstraintSet.INVISIBLE)
        state.q(R.id.rate_text, ConstraintSet.INVISIBLE)
        state.q(R.id.face_text, ConstraintSet.VISIBLE)
        state.q(R.id.face_image, ConstraintSet.VISIBLE)
        state.q(R.id.button, ConstraintSet.VISIBLE)

        // The posted tint reads selectedRating when it runs, not when it was posted. Example:
        // rating 2 tints star1 and star2 with negativeColor; rating 4 tints stars 1 to 4 with
        // positiveColor.
        getStarImages().take(selectedRating).forEach { star ->
            star.post {
                star.setColorFilter(
                    if (selectedRating < 3) negativeColor else positiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        // Clears the remaining stars. Example: rating 2 gives 5 - 2 = 3, so star3 to star5 lose
        // their tint.
        getStarImages().takeLast(getStarImages().size - selectedRating).forEach {
            it.clearColorFilter()
        }
        // Fireworks play only for a real five-star tap, never for the automatic selection in
        // five-star mode.
        if (selectedRating == 5 && !config.isFiveStarMode) {
            if (fireworksJob?.isActive != true) {
                fireworksJob = lifecycleScope.launch {
                    binding.fireworks.playAnimation()
                }
            }
        }

        // Five-star mode always shows the in-love face, whatever the rating.
        if (!config.isFiveStarMode) {
            val face = faceStates.getValue(selectedRating).faceRes
            binding.faceImage.setImageResource(face)
        } else {
            binding.faceImage.setImageResource(R.drawable.rating_face_in_love)
        }

        if (!config.isFiveStarMode) {
            val faceText = faceStates.getValue(selectedRating).faceTextRes
            binding.faceText.setText(faceText)
        } else {
            // Colors the parts of the text annotated with color="colorAccent"
            val loveText = SpannableString(getText(R.string.feedback_we_love_you_too))
            // Annotations are read from the original text, and spans are set on a copy with
            // identical characters, so the original offsets stay valid.
            val annotations = loveText.getSpans(0, loveText.length, Annotation::class.java)
            val text = SpannableString(loveText)
            for (annotation in annotations) {
                // Annotations with any other key or value are copied unchanged and get no color.
                if (annotation.key == "color" && annotation.value == "colorAccent") {
                    text.setSpan(
                        ForegroundColorSpan(resolveColorAttribute(androidx.appcompat.R.attr.colorAccent)),
                        loveText.getSpanStart(annotation),
                        loveText.getSpanEnd(annotation),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The result is the colored text, a newline, then the give-five-stars string.
            binding.fiveStarText.text = TextUtils.concat(
                text,
                "\n",
                getString(R.string.rating_give_five_stars)
            )
        }
        // Ratings 1 and 2 always take negativeColor, because the inner check holds for both;
        // ratings 3 to 5 use primaryTextColor.
        val rateColor = when(selectedRating){
            1, 2 -> if (selectedRating < 3) negativeColor else positiveColor
            else -> primaryTextColor
        }
        binding.faceText.setTextColor(rateColor)

        // In five-star mode the face text is removed from the layout and the five-star text is
        // shown in its place.
        if (config.isFiveStarMode) {
            state.q(R.id.face_text, ConstraintSet.GONE)
            state.q(R.id.five_star_text, ConstraintSet.VISIBLE)
        }

        state.c(binding.root)
        val transition = StateTransition()
        TransitionManager.beginDelayedTransition(binding.root, transition)
    }

    /**
     * Back presses use the animated close instead of finishing at once.
     */
    override fun onBackPressed(): Unit = closeDialogAndFinish()
    fun closeDialogAndFinish() {
        with(binding) {
            // The content height is read at call time, so the spring distance matches the dialog's
            // current size.
            val dialogHeight = content.height.toFloat()
            val animation = root.springAnimationOf(DynamicAnimation.TRANSLATION_Y)
            // finish is deferred to the animation's end callback, so the activity stays open until
            // the slide-out completes.
            animation.doOnEnd { finish() }
            animation.d(dialogHeight)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on API 23, a missing config extra is logged and the screen closes early.
        // super.onCreate still has to run before finish, as the activity requires. On other levels
        // a missing extra fails on the first config access below.
        if (VERSION.SDK_INT == VERSION_CODES.M && !intent.hasExtra(KEY_CONFIG)) {
            val exception = IllegalStateException("No rating config in intent")
            LoggingUtils.logger
                .logError("RD-1251", exception)
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // The portrait lock is requested on every API level except 26.
        if (VERSION.SDK_INT != VERSION_CODES.O) {
            if (config.isPortraitOnly) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }
        // Night mode and theme are applied before super.onCreate, so the layout inflated there
        // uses them.
        delegate.localNightMode = if (config.isDarkTheme) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.themeResId)
        super.onCreate(savedInstanceState)

        val click = config.isSoundEnabled
        val haptic = config.isVibrationEnabled
        // Sound and vibration flags decide what clickFeedback.createFeedback produces on the store
        // button tap.
        clickFeedback.configure(click, haptic)

        // A transparent window background lets only the rounded content area show.
        window.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        binding.closeButton.setOnClickListener { closeDialogAndFinish() }
        // In five-star mode the stars get no click listener; the only selection is the posted
        // selectStar call below.
        if (!config.isFiveStarMode) {
            getStarImages().forEach { star -> star.setOnClickListener(::selectStar) }
        }
        with(binding) {
            // Only the top corners are rounded, by 30 dp converted with the system display
            // metrics; the bottom corners stay square.
            content.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(
                        CornerFamily.ROUNDED,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, Resources.getSystem().displayMetrics)
                    )
                    .setTopRightCorner(
                        CornerFamily.ROUNDED,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, Resources.getSystem().displayMetrics)
                    )
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(
                    resolveColorAttribute(com.google.android.material.R.attr.colorSurface)
                )
            }
            // The fireworks are sized 2.5 times star5 in each dimension. Example: a 48 px star
            // gives a 120 px square.
            fun setFireworkSize() {
                val starSize = star5.height
                val fireworksLayoutParams = fireworks.layoutParams!!
                fireworksLayoutParams.height = (starSize * 2.5F).toInt()
                fireworksLayoutParams.width = (star5.width * 2.5F).toInt()
                fireworks.layoutParams = fireworksLayoutParams
            }
            // star5 reports zero size before layout, so sizing waits for doOnLayout unless a valid
            // layout already exists.
            if (star5.isLaidOut && !star5.isLayoutRequested) {
                setFireworkSize()
            } else {
                star5.doOnLayout {
                    setFireworkSize()
                }
            }
            // The store tap records the press in the settings statistics and returns RESULT_OK. It
            // finishes at once, without the slide-out.
            button.setOnClickListener {
                clickFeedback.createFeedback()
                val statistics = settings.statistics
                statistics.playMarketButtonPressed()
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Slide-in runs once: the listener removes itself on the first global layout, when
            // measuredHeight is known.
            root.viewTreeObserver.addOnGlobalLayoutListener(object :
                OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val observer = root.viewTreeObserver
                    // Removing a listener from an observer that is no longer alive throws, so the
                    // whole step is skipped then.
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(this)
                        // Example: a 900 px root starts 900 px below its place and springs back to
                        // translation 0.
                        root.translationY = root.measuredHeight.toFloat()
                        val animation = root.springAnimationOf(
                            DynamicAnimation.TRANSLATION_Y
                        )
                        animation.animateToFinalPosition(0F)
                    }
                }
            })

            // Posting defers the automatic selection until the work already queued on star5 has
            // run.
            if (config.isFiveStarMode) {
                star5.post {
                    selectStar(star5)
                }
            }
        }
    }

    /**
     * Pairs each rating's face drawable with its caption string.
     */
    public data class FaceState(
            @DrawableRes
        val faceRes: Int,
            @StringRes
        val faceTextRes: Int
    )

    interface UserEvent {
        data object StoreOpen
    }

    /**
     * Launches RatingScreen or EmpowerRatingScreen, chosen by useRatingScreen, with the config
     * under the same extra key. The result is true only for RESULT_OK.
     */
    class StartRating : ActivityResultContract<RatingConfig, Boolean>() {

        @Suppress("UNNECESSARY_SAFE_CALL")
        override fun createIntent(
            context: Context,
            input: RatingConfig
        ): Intent {
            return if (input.useRatingScreen) {
                Intent(context, RatingScreen::class.java).apply {
                    putExtra(KEY_CONFIG, input)
                }
            } else {
                Intent(context, EmpowerRatingScreen::class.java).apply {
                    putExtra(KEY_CONFIG, input)
                }
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    companion object {
        /**
         * The same key is used to write the extra in createIntent and to read it in config and
         * onCreate.
         */
        private const val KEY_CONFIG = "KEY_CONFIG"
    }
}
