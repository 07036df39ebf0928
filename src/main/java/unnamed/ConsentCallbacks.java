/*
 * Kotlin Function1 that holds one Consent and acts as one of several callbacks in its consent-form
 * flow, chosen by modeIndex. The argument must be of the type the chosen branch casts to, or a
 * ClassCastException is thrown. Modes 0 and 1 take a LifecycleOwner: mode 0 shows an already
 * loaded form, and mode 1 drops pending handler work and stops the flow. Mode 3 receives a loaded
 * ConsentForm, logs the load time and stores the form. Mode 2 and the default branch take a
 * FormError, log an event with the repeat count and end the flow as FAILED_TO_LOAD.
 * ConsentFlowAction wires modes 3 and 4 as the success and failure callbacks of loadConsentForm.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.android.userconsentgoogle.Consent;
import com.zenrolio.foundation.android.userconsentgoogle.FlowFinishReason;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentCallbacks implements Function1 {

    /**
     * The Consent whose handler, listener, repeatLogic, consentForm and deferred flag the branches
     * read or write.
     */
    public final Consent consent;
    /**
     * Selects the branch in invoke. Use 0 or 1 with a LifecycleOwner, 3 with a ConsentForm, and 2
     * or any other value with a FormError.
     */
    public final int modeIndex;

    public ConsentCallbacks(Consent consent, int modeIndex) {
        this.modeIndex = modeIndex;
        this.consent = consent;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.modeIndex;
        UsageLogger.Instance instance = UsageLogger.Instance;
        Consent consent = this.consent;
        switch (mode) {
            case 0:
                boolean consentFlag = Consent.enabled;
                LifecycleOwner owner = (LifecycleOwner) obj;
                // getClass() only forces a NullPointerException when the owner is null. The owner
                // is not used after this.
                owner.getClass();
                // The form is shown here only once it has loaded, and only while no form was
                // completed in this process.
                if (!Consent.formCompleted && consent.consentForm != null) {
                    // The "after" label separates this deferred display from the immediate
                    // "before" display in mode 3.
                    consent.showForm("after");
                }
                return Unit.INSTANCE;
            case 1:
                boolean consentFlag2 = Consent.enabled;
                LifecycleOwner owner2 = (LifecycleOwner) obj;
                owner2.getClass();
                // Pending handler work is dropped before consent.stop() runs, so queued callbacks
                // cannot fire after it.
                consent.handler.removeCallbacksAndMessages(null);
                consent.stop();
                return Unit.INSTANCE;
            // Mode 2 and the default branch do the same steps. They differ only in the logged
            // event name: GoogleConsentStatusError here, GoogleConsentFormError there.
            case 2:
                boolean consentFlag3 = Consent.enabled;
                FormError error = (FormError) obj;
                error.getClass();
                // The repeat count is sent as a string under "type", so a count of 2 logs type=2.
                int repeatCount = consent.repeatLogic.getRepeatCount();
                Param[] paramArr = new Param[1];
                paramArr[0] = MiscUtils.createParam(Param.Companion, "type", String.valueOf(repeatCount), null);
                instance.logEvent(new RedistAnalyticsEvent("GoogleConsentStatusError", paramArr));
                // Handler work is cleared before the listener hears FAILED_TO_LOAD, and finish()
                // runs only after the listener has returned.
                consent.handler.removeCallbacksAndMessages(null);
                // The listener also receives consent.deferred, so it knows whether this attempt
                // was deferred.
                consent.listener.onFlowFinished(FlowFinishReason.FAILED_TO_LOAD, consent.deferred);
                consent.finish();
                return Unit.INSTANCE;
            case 3:
                boolean consentFlag4 = Consent.enabled;
                ConsentForm form = (ConsentForm) obj;
                form.getClass();
                // Time since the attempt started; it is reported as a bucketed timeRange rather
                // than as the raw duration.
                long elapsed = MonotonicTime.getMonotonicMillis() - consent.startTime;
                // The repeat count is read after elapsed, but both go into the same
                // GoogleConsentFormLoad event.
                int repeatCount2 = consent.repeatLogic.getRepeatCount();
                String timeRange = AnalyticsUtils.getCommonRangeLabel(elapsed);
                Param[] paramArr2 = new Param[2];
                paramArr2[0] = new Param("timeRange", timeRange);
                String valueOf = String.valueOf(repeatCount2);
                paramArr2[1] = new Param("type", valueOf);
                instance.logEvent(new RedistAnalyticsEvent("GoogleConsentFormLoad", paramArr2));
                // The form is stored before the deferred check. When deferred, mode 0 later finds
                // consentForm non-null and shows it with "after".
                consent.consentForm = form;
                // When consent.deferred is set, the form is only kept here and is not shown with
                // "before".
                if (!consent.deferred) {
                    // As in the finishing branches, pending handler work is dropped before the
                    // form is shown.
                    consent.handler.removeCallbacksAndMessages(null);
                    consent.showForm("before");
                }
                return Unit.INSTANCE;
            // Reached by mode 4, the load-failure callback built in ConsentFlowAction, and by any
            // other unlisted index.
            default:
                boolean consentFlag5 = Consent.enabled;
                FormError error2 = (FormError) obj;
                error2.getClass();
                int repeatCount3 = consent.repeatLogic.getRepeatCount();
                Param[] paramArr3 = new Param[1];
                paramArr3[0] = MiscUtils.createParam(Param.Companion, "type", String.valueOf(repeatCount3), null);
                instance.logEvent(new RedistAnalyticsEvent("GoogleConsentFormError", paramArr3));
                // Same ending as mode 2: clear the handler, report FAILED_TO_LOAD with the
                // deferred flag, then finish.
                consent.handler.removeCallbacksAndMessages(null);
                consent.listener.onFlowFinished(FlowFinishReason.FAILED_TO_LOAD, consent.deferred);
                consent.finish();
                return Unit.INSTANCE;
        }
    }
}
