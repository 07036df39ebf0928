package com.zenrolio.foundation.android.userinteraction.feedback

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.zenrolio.foundation.android.feedback.ClickFeedbackControl
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding
import unnamed.FeedbackActivityAction
import unnamed.FeedbackClickListener
import unnamed.FeedbackFragmentAttachListener
import zenvetec.mobile.discount.calculator.R

/**
 * The feedback questions: starts at the root stage of the config (key -1); each answer leads to
 * the stage keyed by its string id, a text stage ends in an e-mail to the app's address with the
 * answers, the text, the rating and the config's e-mail parameters. Started with the
 * FeedbackConfig under KEY_CONFIG.
 */
class FeedbackActivity : AppCompatActivity() {

    lateinit var config: FeedbackConfig
        private set

    lateinit var binding: ActivityFeedbackBinding
        private set

    @JvmField val feedbackPlayer = ClickFeedbackControl()

    /** The string id of the answer picked on the current question, -1 before a pick. */
    @JvmField var selectedStageTitle = -1

    /** The typed text, and the second field of the e-mail form (empty without it). */
    @JvmField var message = ""
    @JvmField var details = ""

    /** The answers that led to the current stage, in order. */
    private val answers = ArrayList<Int>()

    @JvmField val onItemClick: (Int, Boolean) -> Unit = { title, moveOn -> onItemClicked(title, moveOn) }

    @Suppress("UNCHECKED_CAST")
    @JvmField val onStageChange: (Boolean) -> Unit = FeedbackActivityAction(this, 1) as (Boolean) -> Unit

    @JvmField val onMessageReady: (String, String) -> Unit = { text, second ->
        message = text
        details = second
        // The button is enabled only while the text is not blank.
        binding.actionButton.isEnabled = text.isNotBlank()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val intentConfig = intent.getParcelableExtra<FeedbackConfig>(KEY_CONFIG)
        // Without a config there is nothing to ask. super.onCreate still runs before finish,
        // because an activity must call through to it.
        if (intentConfig == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        config = intentConfig
        // A null isDarkTheme keeps the app's night mode. The mode and the theme are set before
        // super.onCreate so that views inflated there use them.
        config.isDarkTheme?.let { dark ->
            delegate.localNightMode = if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.theme)
        // The fragments get the actions as they attach, also when they are restored.
        supportFragmentManager.addFragmentOnAttachListener(FeedbackFragmentAttachListener(this))
        super.onCreate(savedInstanceState)
        if (config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_feedback)
        // This binds the layout just set, whose root is the first child of the content frame.
        binding = ActivityFeedbackBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // Sound and vibration stay on when the config leaves them null.
        feedbackPlayer.configure(config.isSoundEnabled ?: true, config.isVibrationEnabled ?: true)

        binding.actionButton.setOnClickListener(FeedbackClickListener(this, 1))
        binding.backButton.setOnClickListener(FeedbackClickListener(this, 3))
        @Suppress("UNCHECKED_CAST")
        onBackPressedDispatcher.addCallback(this, onBackPressed = FeedbackActivityAction(this, 0) as OnBackPressedCallback.() -> Unit)

        // On a restore the fragment manager brings back the shown stage and its back stack. Only
        // the answer state is read back here, because replacing the fragment again would drop the
        // restored stage.
        if (savedInstanceState == null) {
            val root = config.stages[ROOT_STAGE]
            // A config without a root stage has nothing to ask, so the screen closes.
            if (root == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FeedbackFragment.newInstance(root, config.sendToZendesk))
                .commit()
        } else {
            selectedStageTitle = savedInstanceState.getInt(KEY_SELECTED, -1)
            savedInstanceState.getIntegerArrayList(KEY_ANSWERS)?.let { answers.addAll(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED, selectedStageTitle)
        outState.putIntegerArrayList(KEY_ANSWERS, answers)
    }

    /**
     * An answer picked: the button becomes usable, an issue answer is remembered (it stops the
     * rating prompt), and with moveOn the next stage opens at once.
     */
    private fun onItemClicked(title: Int, moveOn: Boolean) {
        binding.actionButton.isEnabled = true
        selectedStageTitle = title
        // The issue answer counts even when no stage follows it.
        if (config.stages[title] is IssueStage || title == R.string.redist_feedback_i_experienced_an_issue) {
            FeedbackSettings().issueWasSelected2 = true
        }
        if (moveOn) {
            onNextClick()
        }
    }

    /**
     * Opens the stage of the picked answer. An answer without a stage ends the questions: a
     * declaration of love is thanked, any other answer goes into the e-mail as it is.
     */
    fun onNextClick() {
        val title = selectedStageTitle
        // Next does nothing until an answer is picked.
        if (title == -1) {
            return
        }
        val next = config.stages[title]
        // The answer is recorded before the branch, so it reaches the e-mail even when it ends the
        // questions. Resetting the selection means a second tap cannot add the answer twice.
        answers.add(title)
        selectedStageTitle = -1
        when {
            next != null -> {
                // The new stage starts with the button off until its own answer is picked or its
                // text is typed.
                binding.actionButton.isEnabled = false
                // The transaction goes on the back stack so that popStage returns to the previous
                // question.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, FeedbackFragment.newInstance(next, config.sendToZendesk))
                    .addToBackStack(null)
                    .commit()
            }
            title == R.string.redist_feedback_i_love_your_app -> {
                Toast.makeText(this, R.string.redist_feedback_we_love_you_too, Toast.LENGTH_SHORT).show()
                finish()
            }
            else -> {
                sendEmail()
                finish()
            }
        }
    }

    /**
     * Back one stage; the answer that led to it is dropped.
     */
    fun popStage() {
        if (answers.isNotEmpty()) {
            // onNextClick grows the answers and the back stack together, so dropping the last
            // answer keeps them in step. At the root there is no answer to drop.
            answers.removeAt(answers.size - 1)
        }
        selectedStageTitle = -1
        supportFragmentManager.popBackStack()
    }

    /**
     * The e-mail to the app's address: the typed text, then the answers, the rating (when the
     * questions came from the rating prompt) and the config's parameters, one a line.
     */
    fun createEmailIntent(): Intent {
        val appName = applicationInfo.loadLabel(packageManager).toString()
        val body = buildString {
            // Blank parts are left out. Example: message "Hi", answers a and b and rating 3 give
            // "Hi\n\n---\na\nb\nRating: 3\n", then the params.
            if (message.isNotBlank()) {
                append(message.trim()).append("\n\n")
            }
            if (details.isNotBlank()) {
                append(details.trim()).append("\n\n")
            }
            append("---\n")
            for (answer in answers) {
                append(getString(answer)).append('\n')
            }
            // -1 means no rating came with the config.
            if (config.rating != -1) {
                append("Rating: ").append(config.rating).append('\n')
            }
            for (param in config.emailParams) {
                append(param).append('\n')
            }
        }
        // ACTION_SENDTO with a bare mailto: URI offers only e-mail apps. The address goes in
        // EXTRA_EMAIL.
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(config.appEmail))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.redist_feedback_email_subject, appName))
            putExtra(Intent.EXTRA_TEXT, body)
        }
    }

    private fun sendEmail() {
        try {
            startActivity(createEmailIntent())
        } catch (e: ActivityNotFoundException) {
            // No e-mail app: nothing can be sent.
        }
    }

    sealed interface Event {
        data object Close : Event
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
        /**
         * Keys of the picked answer and the answer list in the saved state.
         */
        private const val KEY_SELECTED = "KEY_SELECTED"
        private const val KEY_ANSWERS = "KEY_ANSWERS"

        /** The key of the first stage in FeedbackConfig.stages. */
        const val ROOT_STAGE = -1

        @JvmStatic
        fun createIntent(context: Context, config: FeedbackConfig): Intent =
            Intent(context, FeedbackActivity::class.java).putExtra(KEY_CONFIG, config)

        /**
         * Submit on a text stage: the e-mail goes out and the questions close.
         */
        @JvmStatic
        fun onActionButtonClick(activity: FeedbackActivity) {
            // The click sound or vibration plays before the screen closes.
            activity.feedbackPlayer.play()
            activity.sendEmail()
            activity.finish()
        }
    }
}
