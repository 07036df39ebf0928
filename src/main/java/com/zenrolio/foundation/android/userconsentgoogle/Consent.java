package com.zenrolio.foundation.android.userconsentgoogle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrolio.foundation.android.advertising.ConsentUtils;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.android.userconsent.ConsentPersistenceManager;
import com.zenrolio.foundation.android.userconsent.ConsentStatus;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import unnamed.CallbackAdapter;
import unnamed.ConsentCallbacks;
import unnamed.ConsentFlowAction;
import unnamed.ConsentFormDismissedListener;
import unnamed.DispatchRunnable;

/**
 * The consent controller of one activity: asks the User Messaging Platform whether consent is
 * needed, loads its consent form when it is, shows it (at once, or on the activity's next resume
 * when deferred) and tells the listener how the flow ended. The activity reaches the privacy
 * options form through it as well.
 */
public final class Consent {
    public static final Log log = LogFactory.createLog("GoogleConsent");

    /**
     * How long one attempt (consent information update and form load) may take before the flow is
     * started over; DispatchRunnable case 10 restarts it at most three times.
     */
    public static final long ATTEMPT_TIMEOUT_MILLIS = 10000L;

    /**
     * Whether the User Messaging Platform flow is in use.
     */
    public static boolean enabled = true;

    /**
     * Set once a consent form was completed in this process; a completed form is not shown again
     * on resume.
     */
    public static boolean formCompleted;

    public final Activity activity;
    public final ConsentListener listener;
    public final ConsentInformation consentInformation;
    /**
     * On the main looper, so the timeout and the delayed request run on the main thread; stop
     * clears everything posted here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ConsentRepeatLogic repeatLogic = new ConsentRepeatLogic();

    /**
     * The loaded form not yet shown; null before the load and once shown.
     */
    public ConsentForm consentForm;

    /**
     * Monotonic time the current attempt started; the form load is measured from it.
     */
    public long startTime;

    /**
     * When set, a loaded form waits for the activity's next resume instead of showing at once.
     */
    public boolean deferred;

    /**
     * Attempts restarted after a timeout.
     */
    public int retryCount;

    private boolean observing;

    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            new ConsentCallbacks(Consent.this, 0).invoke(owner);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            new ConsentCallbacks(Consent.this, 1).invoke(owner);
        }
    };

    public Consent(Activity activity, ConsentListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /**
     * Starts one attempt after delayMillis: asks for the consent information, with a timeout that
     * starts the flow over.
     */
    public void start(long delayMillis, boolean deferred) {
        this.deferred = deferred;
        // observe checks its flag, so restarted attempts do not add the observer twice.
        observe();
        // The timeout counts from the delayed start: with delayMillis 2000 it fires at 12000 ms,
        // 10 s after the request begins.
        handler.postDelayed(new DispatchRunnable(this, 10), delayMillis + ATTEMPT_TIMEOUT_MILLIS);
        if (delayMillis > 0) {
            handler.postDelayed(this::requestConsentInfoUpdate, delayMillis);
        } else {
            requestConsentInfoUpdate();
        }
    }

    public void requestConsentInfoUpdate() {
        // Reset for each attempt and passed with the success callback, so each result is tied to
        // the start of its own attempt.
        startTime = MonotonicTime.getMonotonicMillis();
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, parameters,
                new CallbackAdapter(new ConsentFlowAction(startTime, this), 7),
                new CallbackAdapter(new ConsentCallbacks(this, 2), 8));
    }

    /**
     * Shows the loaded form; placement says whether it shows right after its load ("before") or
     * on a later resume ("after").
     */
    public void showForm(String placement) {
        ConsentForm form = consentForm;
        // For a finishing activity the form is neither shown nor dropped; it stays in consentForm.
        if (form == null || activity.isFinishing()) {
            return;
        }
        // Taken before showing so a resume during the show cannot show it twice.
        consentForm = null;
        log.info("Showing consent form (" + placement + ")");
        // Counted before show is called, so a form whose show fails still counts.
        repeatLogic.onFormShown();
        form.show(activity, new ConsentFormDismissedListener(this));
    }

    /**
     * Ends the current attempt: pending work, the loaded form and the lifecycle observer go.
     */
    public void stop() {
        // A null token removes every pending callback, the timeout included, so a stopped flow is
        // not started over.
        handler.removeCallbacksAndMessages(null);
        consentForm = null;
        // The flag keeps a second removal from being attempted when nothing was added.
        if (observing && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(lifecycleObserver);
        }
        observing = false;
    }

    /**
     * Ends the flow after the listener was told it failed.
     */
    public void finish() {
        log.info("Consent flow finished");
        stop();
    }

    /**
     * The form was completed: the answer the form stored is kept as the consent status.
     */
    public void onConsentObtained() {
        // Any answer without ad consent is saved as DENIED.
        saveStatus(ConsentUtils.INSTANCE.getHasAdConsent() ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
    }

    /**
     * Consent was asked before and not given.
     */
    public void onConsentDenied() {
        saveStatus(ConsentStatus.DENIED);
    }

    private void saveStatus(ConsentStatus status) {
        new ConsentPersistenceManager().saveConsentStatus(status);
    }

    private void observe() {
        // An activity that is not a LifecycleOwner gets no resume or destroy handling.
        if (!observing && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(lifecycleObserver);
            observing = true;
        }
    }
}
