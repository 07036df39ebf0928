package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.userconsentgoogle.Consent;
import com.zenrolio.foundation.android.userconsentgoogle.FlowFinishReason;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;
import kotlin.time.TimeSource$Monotonic$ValueTimeMark;

/**
 * One callback class for several consent flow events, selected by modeIndex: 0 and 1 take a
 * LifecycleOwner, 2 and default take a FormError, 3 takes the loaded ConsentForm.
 */
public final class ConsentCallbacks implements Function1 {

    public final Consent consent;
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
                boolean consentFlag = Consent.m;
                LifecycleOwner owner = (LifecycleOwner) obj;
                // Throws on a null argument before any state changes.
                owner.getClass();
                // The form is shown here only once it has loaded, and only when the static
                // Consent.m flag is false.
                if (!Consent.m && consent.f != null) {
                    consent.d("after");
                }
                return Unit.INSTANCE;
            case 1:
                boolean consentFlag2 = Consent.m;
                LifecycleOwner owner2 = (LifecycleOwner) obj;
                owner2.getClass();
                // Pending handler work is dropped before consent.e() runs, so queued callbacks
                // cannot fire after it.
                consent.d.removeCallbacksAndMessages(null);
                consent.e();
                return Unit.INSTANCE;
            case 2:
                boolean consentFlag3 = Consent.m;
                FormError error = (FormError) obj;
                error.getClass();
                // The repeat count is sent as the "type" parameter, so events from repeated
                // attempts can be told apart.
                int repeatCount = consent.e.a();
                Param[] paramArr = new Param[1];
                paramArr[0] = MiscUtils.createParam(Param.c, "type", String.valueOf(repeatCount), null);
                instance.logEvent(new RedistAnalyticsEvent("GoogleConsentStatusError", paramArr));
                // Pending callbacks are cancelled before the listener is told the flow failed to
                // load, so no queued step runs after it finishes.
                consent.d.removeCallbacksAndMessages(null);
                consent.b.a(FlowFinishReason.FAILED_TO_LOAD, consent.i);
                consent.b();
                return Unit.INSTANCE;
            case 3:
                boolean consentFlag4 = Consent.m;
                ConsentForm form = (ConsentForm) obj;
                form.getClass();
                TimeSource$Monotonic$ValueTimeMark valueTimeMark = consent.h;
                valueTimeMark.getClass();
                // Time since consent.h was marked; it is reported as a bucketed timeRange rather
                // than as the raw duration.
                long elapsed = TimeSource$Monotonic$ValueTimeMark.b(valueTimeMark.a);
                int repeatCount2 = consent.e.a();
                Param.Companion companion = Param.c;
                String timeRange = AnalyticsUtils.getCommonRangeLabel(Duration.d(elapsed));
                companion.getClass();
                Param[] paramArr2 = new Param[2];
                paramArr2[0] = new Param("timeRange", timeRange, null);
                String valueOf = String.valueOf(repeatCount2);
                paramArr2[1] = new Param("type", valueOf, null);
                instance.logEvent(new RedistAnalyticsEvent("GoogleConsentFormLoad", paramArr2));
                // The form is stored before the check below, so the later "after" path in mode 0
                // can find it.
                consent.f = form;
                // When consent.i is set, the form is only kept here and is not shown with
                // "before".
                if (!consent.i) {
                    consent.d.removeCallbacksAndMessages(null);
                    consent.d("before");
                }
                return Unit.INSTANCE;
            default:
                boolean consentFlag5 = Consent.m;
                FormError error2 = (FormError) obj;
                error2.getClass();
                int repeatCount3 = consent.e.a();
                Param[] paramArr3 = new Param[1];
                paramArr3[0] = MiscUtils.createParam(Param.c, "type", String.valueOf(repeatCount3), null);
                instance.logEvent(new RedistAnalyticsEvent("GoogleConsentFormError", paramArr3));
                consent.d.removeCallbacksAndMessages(null);
                consent.b.a(FlowFinishReason.FAILED_TO_LOAD, consent.i);
                consent.b();
                return Unit.INSTANCE;
        }
    }
}
