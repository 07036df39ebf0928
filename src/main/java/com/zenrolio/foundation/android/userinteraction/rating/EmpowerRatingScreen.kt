package com.zenrolio.foundation.android.userinteraction.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenrolio.foundation.android.feedback.ClickFeedbackControl
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingEmpowerBinding
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfigProvider
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import com.zenrolio.foundation.android.userinteraction.utils.throwNotImplemented
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.EmpowerRatingCallback
import unnamed.RatingScreenAction
import zenvetec.mobile.discount.calculator.R

/**
 * The rating prompt: five stars lit one after another, a face and a text for the picked rating,
 * and a button that sends a rating at or above the config's store threshold to the store and a
 * lower one to the feedback questions. Started with the RatingConfig under KEY_CONFIG.
 */
class EmpowerRatingScreen : AppCompatActivity() {

    lateinit var config: RatingConfig
        private set

    /** Built on first use, under the config's scope. */
    @Suppress("UNCHECKED_CAST")
    val ratingSettings: RatingSettings by lazy(RatingScreenAction(this, 0) as () -> RatingSettings)

    lateinit var binding: ActivityRatingEmpowerBinding
        private set

    lateinit var stars: List<StarView>
        private set

    @JvmField val clickFeedback = ClickFeedbackControl()

    /** The picked rating, 0 before a star is tapped. */
    @JvmField var currentRating = 0

    private var introJob: Job? = null

    val rateButton: View
        get() = binding.button

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val intentConfig = intent.getParcelableExtra<RatingConfig>(KEY_CONFIG)
        if (intentConfig == null) {
            // Nothing to show without a config.
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        config = intentConfig
        // The night mode and theme are set before super.onCreate so that the views inflated there
        // use them.
        delegate.localNightMode = if (config.isDarkTheme) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.themeResId)
        super.onCreate(savedInstanceState)
        if (config.isPortraitOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        setContentView(R.layout.activity_rating_empower)
        binding = ActivityRatingEmpowerBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        clickFeedback.configure(config.isSoundEnabled, config.isVibrationEnabled)

        stars = with(binding) { listOf(star1, star2, star3, star4, star5) }
        for (star in stars) {
            star.setOnClickListener(RatingClickListener(this, 1))
        }
        binding.button.setOnClickListener(RatingClickListener(this, 0))
        binding.closeButton.setOnClickListener { handleBackPressed() }
        binding.touchOutside.setOnClickListener { handleBackPressed() }
        onBackPressedDispatcher.addCallback(this) { handleBackPressed() }

        if (savedInstanceState != null) {
            currentRating = savedInstanceState.getInt(KEY_RATING)
        }
        if (currentRating != 0) {
            updateRatingViews()
            binding.button.isEnabled = true
        } else if (!config.skipIntroTransition) {
            playIntro()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_RATING, currentRating)
    }

    /**
     * Lights the stars one after another; a cancelled intro (a star tapped meanwhile) leaves them
     * reset for the picked rating.
     */
    @Suppress("UNCHECKED_CAST")
    private fun playIntro() {
        introJob = lifecycleScope.launch {
            stars.forEachIndexed { index, star -> launch { star.animateStarIntro(index) } }
        }.also { job ->
            job.invokeOnCompletion(EmpowerRatingCallback(this, 1) as (Throwable?) -> Unit)
        }
    }

    /**
     * Shows the picked rating: the stars up to it in its colour, its face, its text and the
     * button's target (the store or the feedback questions).
     */
    fun updateRatingViews() {
        introJob?.cancel()
        val rating = currentRating
        val color = ContextCompat.getColor(
            this,
            if (rating < 4) R.color.redist_rating_negative else R.color.redist_rating_empower_positive
        )
        stars.forEachIndexed { index, star ->
            star.reset()
            if (index < rating) {
                star.setColorFilter(color)
            } else {
                star.starImage.clearColorFilter()
            }
        }
        with(binding) {
            introStar.visibility = View.INVISIBLE
            faceImage.visibility = View.VISIBLE
            faceImage.setImageResource(FACES[rating.coerceIn(1, 5) - 1])
            rateText.setText(STAR_TEXTS[rating.coerceIn(1, 5) - 1])
            val toStore = rating >= config.minRatingForStore
            messageText.setText(if (toStore) R.string.rating_title else R.string.rating_sad_message)
            messageDescText.isVisible = toStore
            messageDescText.setText(R.string.rating_give_five_stars)
            ratingDescriptionContainer.isVisible = !toStore
            ratingDescription.setText(R.string.rating_description_help_improve)
            button.setText(if (toStore) R.string.rating_rate_google_play else R.string.rating_rate)
        }
    }

    /**
     * A rating below the store threshold: the feedback questions open with the rating in their
     * config, and the prompt closes.
     */
    fun goToIssues(rating: Int) {
        val provider = application as? FeedbackConfigProvider ?: throwNotImplemented(FeedbackConfigProvider::class)
        val feedbackConfig = provider.getFeedbackConfig()
        if (feedbackConfig != null) {
            startActivity(FeedbackActivity.createIntent(this, feedbackConfig.copy(rating = rating)))
        }
        finishWithAnimation()
    }

    /**
     * A rating at or above the store threshold: the choice and the moment of leaving for the
     * store are stored (the time spent there is measured on the next check), and the store opens.
     */
    fun openStore(previousRating: Int, rating: Int) {
        val settings = ratingSettings.settings
        settings.putInt2(UserChoice.RATE_APP.code, "RATING_USER_CHOICE")
        settings.putLong2("RATING_STORE_TIME_MARK", System.currentTimeMillis())
        try {
            startActivity(config.storeIntent)
        } catch (e: ActivityNotFoundException) {
            // No store on the device: the prompt just closes.
        }
        setResult(Activity.RESULT_OK)
        finishWithAnimation()
    }

    fun handleBackPressed() {
        clickFeedback.play()
        setResult(Activity.RESULT_CANCELED)
        finishWithAnimation()
    }

    private fun finishWithAnimation() {
        finish()
        if (!config.skipEnterAnimation) {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.rating_empower_animation_in, R.anim.rating_empower_animation_out)
        }
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
        private const val KEY_RATING = "KEY_RATING"

        private val FACES = intArrayOf(
            R.drawable.rating_face_angry,
            R.drawable.rating_face_sad,
            R.drawable.rating_face_confused,
            R.drawable.rating_face_happy,
            R.drawable.rating_face_in_love,
        )

        private val STAR_TEXTS = intArrayOf(
            R.string.rating_1_star,
            R.string.rating_2_star,
            R.string.rating_3_star,
            R.string.rating_4_star,
            R.string.rating_5_star,
        )

        /**
         * Back from the store after a rating: the time spent there since RATING_STORE_TIME_MARK
         * is stored as RATING_STORE_TIME (the algorithm takes a visit of 10 s to 1 h as a written
         * review) and the mark is cleared.
         */
        @JvmStatic
        fun saveStoreTime(ratingSettings: RatingSettings) {
            val settings = ratingSettings.settings
            if (!settings.contains("RATING_STORE_TIME_MARK")) {
                return
            }
            val mark = settings.getLong2("RATING_STORE_TIME_MARK", 0L)
            settings.putLong2("RATING_STORE_TIME", System.currentTimeMillis() - mark)
            settings.remove2("RATING_STORE_TIME_MARK")
        }
    }
}
