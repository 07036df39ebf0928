/*
 * Shows one step of a feedback flow and reports choices and typed text to the host through three
 * callback properties. newInstance sets the stage and the sendToZendesk flag. onViewCreated binds
 * the layout and branches on the stage type. A QuestionStage fills a RecyclerView through a
 * QuestionAdapter. InputStage and IssueStage go through showStage, which shows either the email
 * and message form or a single feedback field, depending on sendToZendesk. The callbacks must be
 * assigned before the view is created, and the selected question index is carried across
 * recreation in the instance state bundle.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.androidx.context.Context.getFeedbackFontFamily
import com.zenrolio.androidx.context.Context.getIntAttribute
import com.zenrolio.androidx.fragment.internal.FragmentArgumentDelegateProvider
import com.zenrolio.androidx.typeface.FontWeight
import com.zenrolio.androidx.typeface.Typeface.loadTypeface
import com.zenrolio.androidx.widget.view.setInsetsListener
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.databinding.FragmentFeedbackBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import zenvetec.mobile.discount.calculator.R
import unnamed.MiscUtils

class FeedbackFragment : Fragment(R.layout.fragment_feedback) {
    /**
     * Assigned in onViewCreated from the inflated view; because it is lateinit, touching it
     * earlier throws.
     */
    private lateinit var binding: FragmentFeedbackBinding

    /**
     * Both properties are delegated to FragmentArgumentDelegateProvider and set by newInstance;
     * onViewCreated reads stage and showStage reads sendToZendesk.
     */
    var stage: TitledStage by FragmentArgumentDelegateProvider(null)
    private var sendToZendesk: Boolean by FragmentArgumentDelegateProvider(null)

    /**
     * Called with a question from the adapter's list and a flag; the restore path in onViewCreated
     * passes false as the flag.
     */
    lateinit var onItemClickListener: (Int, Boolean) -> Unit
    /**
     * Receives false when a question list is shown and true when either text-entry layout is
     * shown.
     */
    lateinit var onStageChangeListener: (Boolean) -> Unit
    /**
     * Called after every edit, either with (email, message) from the form fields or with (feedback
     * text, "") from the single field.
     */
    lateinit var onMessageReadyListener: (String, String) -> Unit

    /**
     * Set only for a QuestionStage; while it is null, onSaveInstanceState saves -1.
     */
    var questionAdapter: QuestionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forward transitions (enter, exit) use true and backward ones (reenter, return) use
        // false, so the X-axis slide direction follows navigation; only the root view is animated.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onViewCreated treats -1 as no selection.
        outState.putInt(SELECTED_ISSUE_KEY, questionAdapter?.selectedItem ?: -1)
        super.onSaveInstanceState(outState)
    }

    private fun createBackground(): MaterialShapeDrawable {
        // Each call builds a new drawable, so no two fields share one background instance.
        return MaterialShapeDrawable.createWithElevationOverlay(requireContext()).apply {
            setCornerSize(AbsoluteCornerSize(MiscUtils.toPixels(8f, 1).toFloat()))
            strokeWidth = resources.getDimension(R.dimen.redist_button_stroke_width)
            // requireNotNull throws IllegalArgumentException if the color state list lookup
            // returns null.
            strokeColor = requireNotNull(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.redist_stroke
                )
            )
            fillColor = requireNotNull(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.redist_background_1
                )
            )
        }
    }

    /**
     * titleResId and description are used only in the else branch; the form branch hides the title
     * and description.
     */
    private fun showStage(titleResId: Int, description: TextValue?) {
        if (sendToZendesk) {
            binding.title.isVisible = false
            binding.description.isVisible = false
            binding.list.isVisible = false
            binding.feedbackEditText.isVisible = false
            // Views reached with ?. are nullable in the binding, so these calls do nothing when
            // the layout in use lacks them.
            binding.messageLayout?.isVisible = true

            val context = requireContext()
            val fontFamily = context.getFeedbackFontFamily()
            val semiboldTypeface = loadTypeface(context, fontFamily ?: android.graphics.Typeface.DEFAULT, FontWeight.SEMI_BOLD)

            binding.messageView?.run {
                background = createBackground()
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Reads the current email text together with the new message, so the
                        // listener gets both values with the email first.
                        onMessageReadyListener(
                            binding.emailView?.text.toString(),
                            s.toString()
                        )
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
            binding.label?.typeface = semiboldTypeface
            binding.emailView?.run {
                background = createBackground()
            }
            binding.emailLabel?.run {
                typeface = semiboldTypeface
                // For example, a label reading Email becomes Email * and the span below covers
                // only the last character, so just the asterisk takes the attribute color.
                val asterisk = text.toString() + " *"
                val spannableText = SpannableStringBuilder(asterisk)
                val color = this.context.getIntAttribute(R.attr.redistFeedbackAsteriskColor)
                spannableText.setSpan(
                    ForegroundColorSpan(color),
                    spannableText.length - 1,
                    spannableText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableText
            }

            // Mirrors the message watcher with the arguments in the same order, so an edit in
            // either field sends the full (email, message) pair.
            binding.emailView?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onMessageReadyListener(
                        s.toString(),
                        binding.messageView?.text.toString()
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Keeps the focused field in view when the insets change
            binding.messageLayout?.setInsetsListener { target, insets ->
                val focused = target.findFocus()
                if (focused != null) {
                    // Runs in the view lifecycle scope, so it ends with the view; a scroll happens
                    // only when a descendant holds focus and the target is a ScrollView.
                    viewLifecycleOwner.lifecycleScope.launch {
                        (target as? ScrollView)?.smoothScrollTo(0, focused.top)
                    }
                }
                // The insets are returned as received, with none consumed.
                insets
            }
            // Both text-entry branches report true here, while the question stage reports false.
            onStageChangeListener(true)
        } else {
            setTitle(titleResId)

            binding.warning?.isVisible = true
            // InputStage passes null, so its description view is hidden; IssueStage shows the view
            // only when its description is non-null.
            binding.description.isVisible = description != null
            binding.description.text = description?.getText(requireContext())

            binding.feedbackEditText.background = createBackground()
            binding.feedbackEditText.isVisible = true
            binding.feedbackEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // This branch has no email field, so the second argument is always an empty
                    // string.
                    onMessageReadyListener(s.toString(), "")
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
            onStageChangeListener(true)
            binding.list.isVisible = false

            val orientation = resources.configuration.orientation
            // Only in landscape does the button get bottom padding equal to the bottom system
            // window inset; in portrait its padding stays as laid out.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.button.setInsetsListener { _, insets ->
                    binding.button.updatePadding(bottom = insets.systemWindowInsetBottom)
                    insets
                }
            }
        }
    }

    /**
     * Uses the feedback font family from the context at semibold weight, falling back to
     * Typeface.DEFAULT when that family is null.
     */
    private fun setTitle(@StringRes titleResId: Int) {
        binding.title.text = getString(titleResId)
        binding.title.typeface = loadTypeface(
            requireContext(),
            requireContext().getFeedbackFontFamily() ?: android.graphics.Typeface.DEFAULT,
            FontWeight.SEMI_BOLD
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFeedbackBinding.bind(view)

        when (val currentStage = stage) {
            is QuestionStage -> {
                // With no saved state the index is -1; with a bundle written by
                // onSaveInstanceState it is the stored index, which may also be -1.
                val selectedItem = savedInstanceState?.getInt(SELECTED_ISSUE_KEY) ?: -1

                setTitle(currentStage.titleResId)

                binding.list.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

                // The adapter is stored in questionAdapter so onSaveInstanceState can read its
                // selection, and then it is attached to the list.
                QuestionAdapter(
                    currentStage.questions,
                    onItemClickListener,
                    selectedItem
                )
                    .also {
                        questionAdapter = it
                    }
                    .let {
                        binding.list.adapter = it
                    }
                binding.list.layoutManager = LinearLayoutManager(context)
                binding.list.isVisible = true

                // With no item animator, item changes in the list appear without animation.
                binding.list.itemAnimator = null

                onStageChangeListener(false)
                // Replays a restored selection: a saved index of 2 calls onItemClickListener with
                // questions[2] and false, while -1 skips the call.
                if (selectedItem != -1) {
                    onItemClickListener(currentStage.questions[selectedItem], false)
                }
            }

            is InputStage -> showStage(currentStage.titleResId, null)

            is IssueStage -> showStage(currentStage.titleResId, currentStage.description)
        }
    }

    companion object {
        private const val SELECTED_ISSUE_KEY = "selected_issue"

        /**
         * Sets both delegated properties on a fresh instance, so stage and sendToZendesk are in
         * place before onViewCreated and showStage read them.
         */
        fun newInstance(
            stage: TitledStage,
            sendToZendesk: Boolean,
        ) = FeedbackFragment().apply {
            this.stage = stage
            this.sendToZendesk = sendToZendesk
        }
    }
}
