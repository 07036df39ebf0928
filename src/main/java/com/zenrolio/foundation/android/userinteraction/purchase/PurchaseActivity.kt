/*
 * Shows a purchase screen for the one product carried in a PurchaseConfig extra, and reports back
 * whether that purchase completed. onCreate applies the config's night mode, theme and orientation
 * before the superclass builds the layout. It then sizes the header image, fills the feature list,
 * wires the buy and close buttons and subscribes to PurchaseBehavior status updates. Those
 * callbacks log analytics events, show the price, open a no-internet dialog that finishes the
 * screen when dismissed, or set purchased and finish. finish returns RESULT_OK with the purchased
 * flag and placement, and StartPurchase turns that result into a Boolean for Activity Result API
 * callers.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.zenrolio.androidx.context.info.Context.screenMetrics
import com.zenrolio.androidx.context.info.model.screen.ScreenAspectRatio
import com.zenrolio.androidx.context.Context.resolveAttribute
import com.zenrolio.androidx.context.Context.resolveColorStateList
import com.zenrolio.androidx.viewbinding.internal.activity.ActivityViewBinder
import com.zenrolio.androidx.viewbinding.internal.activity.ActivityViewBindingProperty
import com.zenrolio.androidx.widget.view.applyInsets
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.ZenrolioActivity
import com.zenrolio.foundation.android.analytics.event.Param
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.feedback.ClickFeedbackControl
import com.zenrolio.foundation.android.market.PurchaseBehavior
import com.zenrolio.foundation.android.userinteraction.UserInteractionEventBus
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityPurchaseBinding
import com.zenrolio.foundation.android.userinteraction.utils.throwNotImplemented
import com.zenrolio.foundation.applicationmanagement.market.ErrorType
import com.zenrolio.foundation.applicationmanagement.market.IPurchaseStatusUpdater
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.Sku
import com.google.android.material.R as MaterialR
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Calendar
import zenvetec.mobile.discount.calculator.R
import unnamed.WindowInsetsPadder

class PurchaseActivity : ZenrolioActivity(R.layout.activity_purchase) {

    /**
     * The binding is built from the first child of the content view, the root that
     * ZenrolioActivity inflates from R.layout.activity_purchase.
     */
    private val binding: ActivityPurchaseBinding by ActivityViewBindingProperty(
        (ActivityViewBinder(ActivityPurchaseBinding::class.java) {
            ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        })::inflate
    )

    /**
     * Read from the intent extra under KEY_CONFIG the first time it is used, and a missing extra
     * throws, so the screen cannot run without one; LazyThreadSafetyMode.NONE means the
     * initializer takes no lock.
     */
    private val config: PurchaseConfig by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelable(KEY_CONFIG)
            ?: throw IllegalStateException("Purchase $KEY_CONFIG is missing")
    }

    private val feedbackControl = ClickFeedbackControl()
    private val startTime = Calendar.getInstance().timeInMillis

    /**
     * Order matters here: night mode, theme and the orientation request are applied before
     * super.onCreate so the layout inflated there is styled with them, because views already
     * inflated are not restyled by a later setTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A null isDarkTheme leaves the local night mode untouched, so the screen follows the
        // surrounding day/night setting.
        config.isDarkTheme?.let {
            delegate.localNightMode = if (it) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.theme)

        if (config.forcePortraitOrientation) {
            // SENSOR_PORTRAIT still lets the sensor choose between portrait and reverse portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        super.onCreate(savedInstanceState)

        val isVibrationEnabled = config.isVibrationEnabled
        val isSoundEnabled = config.isSoundEnabled
        // A null sound or vibration setting counts as enabled.
        feedbackControl.configure(isSoundEnabled ?: true, isVibrationEnabled ?: true)

        binding.closeButtonContainer.applyInsets(WindowInsetsPadder(8))
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.purchaseButton.setOnClickListener {
            // The purchase result does not come back here; it arrives later through the
            // IPurchaseStatusUpdater registered with PurchaseBehavior below.
            PurchaseBehavior.getInstance().client.purchase(this@PurchaseActivity, config.product)
        }

        // Adjust picture weight
        val metrics = screenMetrics
        val ratio = metrics.aspectRatio.value
        // Width is measured in dp, so a phone 411dp wide with a ratio at or above ASPECT_16_9 but
        // below ASPECT_2_0 gets 0.25, and the image takes a quarter of its parent's height.
        if (metrics.width.sizeInDp < 600) { // <600dp - smallest 7-inch tablet
            // On phones image is smaller, set weight according to aspect ratio
            val image = binding.image
            val layoutParams = (image.layoutParams as ConstraintLayout.LayoutParams)
            // Thresholds are tested from the largest down, so a screen at or above ASPECT_2_0 gets
            // 0.30 even though it also passes the 16:9 test.
            layoutParams.matchConstraintPercentHeight = when {
                ratio >= ScreenAspectRatio.ASPECT_2_0 -> 0.30f
                ratio >= ScreenAspectRatio.ASPECT_16_9 -> 0.25f
                else -> 0.20f
            }

            // Reassigning layoutParams requests a new layout, which is what makes the changed
            // percentage take effect.
            image.layoutParams = layoutParams
        } else {
            // On tablets image is larger, set weight to 0.33
            val image = binding.image
            val layoutParams = (image.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.matchConstraintPercentHeight = 0.33f

            image.layoutParams = layoutParams
        }

        // Prepare and show a list of features in landscape and portrait
        val features = listOfNotNull(
            PurchaseFeature(
                getString(R.string.purchase_no_ads),
                getString(R.string.purchase_no_ads_summary)
            ),
            PurchaseFeature(
                title = config.featureTitle,
                summary = config.featureSummary
            ).takeIf { !(config.featureTitle.isBlank() && config.featureSummary.isBlank()) },
            PurchaseFeature(
                getString(R.string.purchase_support_us),
                config.supportSummary.ifBlank {
                    // A blank supportSummary falls back to this formatted string with the app
                    // name. Above, the custom feature becomes null through takeIf and is dropped
                    // by listOfNotNull only when both its title and summary are blank, so the list
                    // holds two or three items.
                    getString(R.string.purchase_support_us_summary, getString(config.appName))
                }
            )
        )

        // landMainContent and features are nullable binding fields, so the ?. calls skip whichever
        // view the current layout does not contain.
        if (resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            val inflater = LayoutInflater.from(this)
            val container = binding.landMainContent
            container?.let {
                for (feature in features) {
                    // attachToRoot is false so the row gets the container's layout params, and
                    // addView below attaches it exactly once.
                    val view = inflater.inflate(
                        R.layout.item_purchase_feature,
                        container, false
                    )

                    view.findViewById<TextView>(R.id.title)!!.text =
                        feature.title
                    view.findViewById<TextView>(R.id.summary)!!.text =
                        feature.summary

                    container.addView(view)
                }
            }
        } else {
            val recyclerView = binding.features
            recyclerView?.adapter = PurchaseFeaturesAdapter(features)
        }

        // Root insets padding is applied only outside landscape.
        if (resources.configuration.orientation !=
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            binding.root.applyInsets(
                WindowInsetsPadder(9)
            )
        }

        // Errors and completion are handled whatever product they concern, while onSkusLoaded
        // picks out config.product by its ID.
        PurchaseBehavior.getInstance().observe(
            this,
            object : IPurchaseStatusUpdater {
                override fun onPurchaseError(errorType: ErrorType, message: String, cancelled: Boolean) {
                    // Only these four error types have handling; any other type is ignored.
                    when (errorType) {
                        ErrorType.FailedToConnect,
                        ErrorType.FailedToQuery -> {
                            UsageLogger.Instance.logEvent(
                                RedistAnalyticsEvent(
                                    "PurchaseOpenError",
                                    Param("placement", config.placement)
                                )
                            )

                            // Show the no internet dialog themed with the configured dialog theme
                            val configuration = Configuration(resources.configuration)
                            // The copied configuration gets the same night mode as the activity,
                            // so the dialog context resolves day and night resources the same way;
                            // a null isDarkTheme keeps the current uiMode.
                            config.isDarkTheme?.let {
                                configuration.uiMode = if (it) Configuration.UI_MODE_NIGHT_YES
                                else Configuration.UI_MODE_NIGHT_NO
                            }
                            val context = ContextThemeWrapper(this@PurchaseActivity, config.noInternetDialogTheme)
                            // The override has to be in place before the wrapper's resources are
                            // first used, so it comes before inflation and attribute resolution.
                            context.applyOverrideConfiguration(configuration)
                            val view = LayoutInflater.from(context).inflate(R.layout.dialog_no_internet, null)
                            view.findViewById<TextView>(R.id.title)!!.setText(R.string.localization_no_internet_title)
                            view.findViewById<TextView>(R.id.description)!!
                                .setText(R.string.localization_no_internet_description)
                            val typedValue = TypedValue()
                            context.resolveAttribute(R.attr.noInternetDialogCornerSize, typedValue)
                            // getDimension converts the attribute to pixels, so 16dp at a density
                            // of 2.0 gives a corner size of 32px.
                            val cornerSize = typedValue.getDimension(context.resources.displayMetrics)
                            val background = MaterialShapeDrawable(
                                ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(cornerSize))
                            )
                            background.fillColor = context.resolveColorStateList(MaterialR.attr.colorSurface)
                            val control = ClickFeedbackControl()
                            control.configure(config.isSoundEnabled ?: true, config.isVibrationEnabled ?: true)
                            // However the dialog is dismissed, the activity finishes, and since
                            // purchased is still false the caller receives false.
                            val dialog = MaterialAlertDialogBuilder(context)
                                .setView(view)
                                .setOnDismissListener { finish() }
                                .setBackground(background)
                                .show()
                            // The listener is attached after show() because it needs the dialog
                            // that show() returns.
                            view.findViewById<View>(R.id.close_button)!!.setOnClickListener {
                                dialog.dismiss()
                            }
                        }
                        // Failed and canceled purchases are only logged, and the screen stays open
                        // so the buy button can be pressed again.
                        ErrorType.FailedToPurchase,
                        ErrorType.PurchaseFlowCanceled -> {
                            UsageLogger.Instance.logEvent(
                                RedistAnalyticsEvent(
                                    "PurchaseFailed",
                                    Param("error", message.let { error ->
                                        if (errorType == ErrorType.PurchaseFlowCanceled)
                                            // Only canceled flows are shortened. User cancellation
                                            // logs "user_cancel", and any other cancel message
                                            // keeps its first 20 characters, so a 50-character
                                            // message is logged as 20. FailedToPurchase messages are
                                            // logged in full.
                                            if (cancelled) "user_cancel" else error.take(20)
                                        else error
                                    }),
                                    Param("product", config.product.productId),
                                    Param("placement", config.placement)
                                )
                            )
                        }
                        else -> {}
                    }
                }

                override fun onPurchaseRevoked(product: Product) {
                }

                override fun onSkusLoaded(skus: List<Sku>) {
                    // If no loaded SKU matches the configured product ID, the price text is set to
                    // empty.
                    binding.price.text =
                        skus.firstOrNull { it.productId == config.product.productId }?.price ?: ""

                    UsageLogger.Instance.logEvent(
                        RedistAnalyticsEvent(
                            "PurchaseReadyToPurchase",
                            Param("placement", config.placement)
                        )
                    )
                }

                override fun onPurchaseRestored(product: Product) {
                }

                override fun onPurchaseCompleted(product: Product) {
                    UsageLogger.Instance.logEvent(
                        RedistAnalyticsEvent(
                            "PurchaseComplete",
                            Param("product", product.productId),
                            Param("placement", config.placement)
                        )
                    )
                    // purchased is set before finish, because finish reads it into the result
                    // intent.
                    UserInteractionEventBus.postEvent(UserEvent.PurchaseCompleted(config.placement))
                    purchased = true
                    finish()
                }
            }
        )
        UsageLogger.Instance.logEvent(
            RedistAnalyticsEvent(
                "PurchaseOpen",
                Param("placement", config.placement)
            )
        )
    }

    /**
     * The result code is RESULT_OK on every exit, including the close button, so callers have to
     * read EXTRA_PURCHASED to tell the outcomes apart.
     */
    override fun finish() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    EXTRA_PURCHASED,
                    purchased
                )
                putExtra(
                    EXTRA_PLACEMENT,
                    config.placement
                )
            }
        )
        super.finish()
    }

    /**
     * Stays false until onPurchaseCompleted sets it; finish copies it into the result.
     */
    var purchased = false

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
        const val EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED"
        const val EXTRA_PLACEMENT = "com.zenrolio.foundation.android.userinteraction.EXTRA_PLACEMENT"
    }

    interface UserEvent {
        /**
         * Sent through UserInteractionEventBus so listeners outside this screen learn which
         * placement led to a completed purchase.
         */
        data class PurchaseCompleted(val placement: String)
    }

    class StartPurchase : ActivityResultContract<PurchaseConfig?, Boolean>() {

        /**
         * With a null input, the config comes from the application delegate cast to
         * PurchaseConfigProvider. Any failure inside runCatching, such as a failed cast or an
         * exception from providePurchaseConfig, goes to throwNotImplemented.
         */
        override fun createIntent(context: Context, input: PurchaseConfig?): Intent {
            // Fall back to the config supplied by the application when none is passed
            val config = runCatching {
                input ?: (ApplicationDelegateBase.getInstance() as PurchaseConfigProvider).providePurchaseConfig()
            }.getOrElse {
                throwNotImplemented(PurchaseConfigProvider::class.java)
            }
            return Intent(context, PurchaseActivity::class.java)
                .putExtra(KEY_CONFIG, config)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // The result is true only when the result code is RESULT_OK and the extra is true. A
            // null intent or another result code gives false.
            val purchased = (resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(
                EXTRA_PURCHASED, false
            ) ?: false)
            return purchased
        }
    }
}
