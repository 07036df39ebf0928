/*
 * Shows a consent screen driven by Intent extras: whether it may be closed, the earlier consent
 * status, the app's privacy info, a theme and a dark-mode flag. onCreate applies the theme, shows
 * the earlier choice when it was granted or denied, and wires the OK, yes and no buttons. It then
 * builds two texts whose link part is marked with bars in string resources, and lists the ad and
 * analytics partners from Consent.instance as tappable rows. Back press first restores a hidden
 * main view, and closes the screen only when the closeable extra is true.
 */
package com.zenrolio.foundation.android.userconsent

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat

import com.zenrolio.foundation.android.ZenrolioActivity
import com.zenrolio.foundation.diagnostics.LogFactory

import kotlin.math.roundToInt

import zenvetec.mobile.discount.calculator.R

public class ConsentActivity : ZenrolioActivity(R.layout.consent_activity) {

    private val isCloseable by lazy {
        intent.getBooleanExtra("KEY_IS_CLOSEABLE", false)
    }
    /**
     * Maps the status extra as 1 to GRANTED, 2 to DENIED and 3 to IMPLICIT; 0, a missing extra or
     * any other number gives UNKNOWN.
     */
    private val consentStatus by lazy {
        when (intent.getIntExtra("KEY_CONSENT_STATUS", 0)) {
            1 -> ConsentStatus.GRANTED
            2 -> ConsentStatus.DENIED
            3 -> ConsentStatus.IMPLICIT
            else -> ConsentStatus.UNKNOWN
        }
    }
    /**
     * Uses the typed getter from API 33 and a cast on older versions; a missing or wrong-typed
     * extra throws IllegalStateException when first read.
     */
    private val appInfo by lazy {
        val intent = intent
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("KEY_APP_INFO", ConsentAppInfo::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("KEY_APP_INFO") as? ConsentAppInfo
        } ?: error("The intent does not contain a parcelable value with the key: KEY_APP_INFO.")
    }

    private val theme by lazy {
        intent.getIntExtra("KEY_THEME", R.style.Theme_ConsentActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are set before super.onCreate, because a theme set after views are
        // inflated does not restyle them.
        val isDarkTheme = intent.extras?.getBoolean("KEY_DARK_THEME") ?: false
        delegate.setLocalNightMode(if (isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        setTheme(theme)
        super.onCreate(savedInstanceState)

        // IMPLICIT and UNKNOWN leave the earlier-choice block in its layout default state.
        if (consentStatus == ConsentStatus.GRANTED || consentStatus == ConsentStatus.DENIED) {
            findViewById<View>(R.id.consent_activity_user_choice).visibility = View.VISIBLE

            val text = if (consentStatus == ConsentStatus.GRANTED) {
                R.string.consent_activity_choice_to_allow
            } else {
                R.string.consent_activity_choice_not_to_allow
            }
            findViewById<TextView>(R.id.consent_activity_user_choice_text).setText(text)
        }

        findViewById<View>(R.id.consent_activity_ok_button).setOnClickListener(ConsentOptionClickListener(this, 0))
        findViewById<View>(R.id.consent_activity_yes_button).setOnClickListener(ConsentOptionClickListener(this, 1))
        findViewById<View>(R.id.consent_activity_no_button).setOnClickListener(ConsentOptionClickListener(this, 2))

        val consent = Consent.instance
        val adPartners = consent.adConsentInformations
        val analyticsPartners = consent.analyticsConsentInformations
        // Null partner lists count as zero, so with 3 ad partners and no analytics list the text
        // shows 3.
        val partnersCount = (adPartners?.size ?: 0) + (analyticsPartners?.size ?: 0)
        // The app label is used only when labelRes is positive and resolves; otherwise an empty
        // string is passed in its place.
        val learnMoreText = getString(R.string.consent_activity_learn_more, runCatching { applicationInfo }.getOrNull()?.takeIf { it.labelRes > 0 }?.let { runCatching { getString(it.labelRes) }.getOrDefault("") } ?: "", partnersCount)
        val privacyUrlLinkTextView = findViewById<TextView>(R.id.consent_activity_learn_text)
        privacyUrlLinkTextView.text = createLinkText(learnMoreText, ConsentLinkAction(this, 2))
        privacyUrlLinkTextView.movementMethod = LinkMovementMethod.getInstance()

        val learnMore2Text = getString(R.string.consent_activity_learn_more2, appInfo.privacyEmail)
        val privacyEmailLinkTextView = findViewById<TextView>(R.id.consent_activity_learn_text2)
        val learnMore2Spannable = createLinkText(learnMore2Text, ConsentLinkAction(this, 0))
        // indexOf gives -1 when the address is absent, setSpan then throws, and the error is only
        // logged, so the text still shows with just the bar link.
        try {
            // fails when the privacy e-mail is not found in the text
            val learnMore2Start = learnMore2Spannable.toString().indexOf(appInfo.privacyEmail)
            val learnMore2End = learnMore2Start + appInfo.privacyEmail.length - 1
            learnMore2Spannable.setSpan(ConsentActivityClickableSpan(this, ConsentLinkAction(this, 1)), learnMore2Start, learnMore2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
            log.errorWithException("FP-368", e)
        }

        privacyEmailLinkTextView.text = learnMore2Spannable
        privacyEmailLinkTextView.movementMethod = LinkMovementMethod.getInstance()
        addProviderViews(adPartners, findViewById(R.id.consent_activity_ad_providers_container))
        addProviderViews(analyticsPartners, findViewById(R.id.consent_activity_analytics_providers_container))
    }

    /**
     * The string must contain at least one bar, or substring gets -1 and throws. Both bars are
     * dropped and the text between them becomes the link. For "a|bc|d", firstSeparator is 1 and
     * lastSeparator is 4, giving "abcd" with the span on [1, 3), which is "bc".
     */
    private fun createLinkText(s: String, linkAction: ConsentLinkAction): SpannableString {
        val firstSeparator = s.indexOf('|')
        val lastSeparator = s.lastIndexOf('|')
        val textBeforeLearnMoreLink = s.substring(0, firstSeparator)
        val learnMoreLinkText = s.substring(firstSeparator + 1, lastSeparator)
        val textAfterLearnMoreLink = s.substring(lastSeparator + 1, s.length)
        val learnMoreText = textBeforeLearnMoreLink + learnMoreLinkText + textAfterLearnMoreLink
        val learnMoreSpannable = SpannableString(learnMoreText)
        learnMoreSpannable.setSpan(ConsentActivityClickableSpan(this, linkAction), firstSeparator, lastSeparator - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return learnMoreSpannable
    }

    private fun addProviderViews(providers: List<ConsentInformation>?, parentView: ViewGroup) {
        // A null or empty list adds no rows, so the container keeps only what the layout defines.
        if (!providers.isNullOrEmpty()) {
            val resources = resources
            val textColor = ResourcesCompat.a(resources)
            // Converts 8 dp to pixels with the system density, so density 2.0 gives 16 px of top
            // padding per row.
            val padding = (8 * Resources.getSystem().displayMetrics.density).roundToInt()
            for (partner in providers) {
                val view = TextView(this)
                view.setTextColor(textColor)
                view.text = " - ".plus(partner.name)
                view.textSize = 16f
                view.setOnClickListener(ConsentInformationClickListener(this, partner, 0))
                view.setPadding(0, padding, 0, 0)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                parentView.addView(view, LinearLayout.LayoutParams(-1, -2))
            }
        }
    }

    /**
     * While the main view is gone, back restores the header text, the main view and the main
     * buttons, and hides the learn-more view and the OK button. A non-closeable screen otherwise
     * ignores back.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.consent_activity_main).visibility == View.GONE) {
            findViewById<TextView>(R.id.consent_activity_header_view).setText(R.string.consent_activity_header_text1)
            findViewById<View>(R.id.consent_activity_main).visibility = View.VISIBLE
            findViewById<View>(R.id.consent_activity_buttons_main).visibility = View.VISIBLE
            findViewById<View>(R.id.consent_activity_learn_more).visibility = View.GONE
            findViewById<View>(R.id.consent_activity_ok_button).visibility = View.GONE
        } else if (isCloseable) {
            super.onBackPressed()
        }
    }

    public class ConsentActivityClickableSpan public constructor(context: Context, private val clickAction: Runnable) : ClickableSpan() {

        /**
         * The accent color is read once when the span is built and reused on every redraw.
         */
        private val linkColor = context.resources.getColor(R.color.redist_accent_classic)

        override fun onClick(view: View) {
            clickAction.run()
        }

        /**
         * Keeps the base link styling but overrides its color with the accent and removes the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = linkColor
            ds.isUnderlineText = false
        }
    }

    companion object {
        private val log = LogFactory.createLog("ConsentDialog")
    }
}
