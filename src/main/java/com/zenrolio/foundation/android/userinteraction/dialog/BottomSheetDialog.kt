/*
 * Shows a bottom sheet as its own activity and springs it into view. onCreate sets the layout,
 * then the view binding resolves its root by R.id.background, and the config is read lazily from
 * the launching Intent. After the first layout pass the sheet is pushed down by its own height and
 * sprung back to zero, and a fullscreen config adds a confetti burst when the spring ends.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ComponentActivity
import androidx.core.content.IntentCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.viewbinding.ViewBinding
import com.zenrolio.androidx.dynamicanimation.doOnEnd
import com.zenrolio.androidx.dynamicanimation.spring
import com.zenrolio.androidx.viewbinding.internal.activity.ActivityViewBinder
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityBottomSheetBinding
import nl.dionsegijn.konfetti.ParticleSystem

internal class BottomSheetDialog : AppCompatActivity() {
    /**
     * Bound through ActivityContentFinder with R.id.background, so the lookup only succeeds after
     * setContentView has run.
     */
    private val binding by activityViewBinding(
        viewBinder = ActivityBindingFunction(
            ActivityViewBinder(
                ActivityBottomSheetBinding::class.java,
                ActivityContentFinder(
                    id = R.id.background,
                    componentActivity = this,
                ),
            ),
        ),
    )

    /**
     * First accessed inside the animation end callback, so a missing or mistyped extra throws
     * then, not in onCreate.
     */
    private val config by lazy(ConfigArgument(this))

    /**
     * Created lazily so binding.confetti is only resolved once the layout exists.
     */
    private val particleSystem by lazy { ParticleSystem(binding.confetti) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_sheet)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            val view: ConstraintLayout = bottomSheet
            // Height is zero before layout, so the starting offset is taken in the first global
            // layout callback.
            view.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed at once so later layout passes do not restart the entrance
                        // animation.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Start the sheet below its final position and spring it up into place
                        view.translationY = binding.bottomSheet.height.toFloat()
                        val animation = view.spring(DynamicAnimation.TRANSLATION_Y)
                        animation.e()
                        animation.doOnEnd {
                            if (config.isFullscreen) {
                                particleSystem
                                    .setPosition(-50f, root.width + 50f, -150f, -150f)
                                    .burst(400)
                            }
                        }
                        animation.d(0f)
                    }
                },
            )
        }
    }

    sealed class Event {
        data class ButtonClick(val button: ButtonType) : Event()
        data object Close : Event() { override fun toString() = "Close" }
        data object Show : Event() { override fun toString() = "Show" }
    }
}

private class ConfigArgument(
    private val activity: Activity,
    private val key: String = "config",
) : () -> BottomSheetDialogConfig {
    override fun invoke() = with(activity) {
        check(intent.hasExtra(key)) {
            "Intent does not contain a value with the key: $key."
        }

        // check throws IllegalStateException when the extra is missing, and the cast throws
        // ClassCastException when it holds another Parcelable type.
        IntentCompat.getParcelableExtra(intent, key, Parcelable::class.java) as BottomSheetDialogConfig
    }
}

// Without an explicit root id the binding root is the first child of the content view
private class ActivityContentFinder(
    @IdRes private val id: Int,
    private val componentActivity: ComponentActivity,
) : (Activity) -> View {
    override fun invoke(activity: Activity): View {
        return if (id == View.NO_ID) {
            ActivityCompat.requireViewById<View>(componentActivity, android.R.id.content).let { it as ViewGroup }
                .getChildAt(0)
        } else {
            // With an explicit id, looks the view up in the given activity, and requireViewById
            // throws when no such view exists.
            ActivityCompat.requireViewById(activity, id)
        }
    }
}

/**
 * Implements the function type by delegating invoke to the binder's bind, so it can be passed
 * where an (Activity) -> T is expected.
 */
private class ActivityBindingFunction<T : ViewBinding>(
    private val receiver: ActivityViewBinder<T>,
) : (Activity) -> T by receiver::bind
