/*
 * Function0 that, when invoked, logs a GoogleConsentStatusUpdate event and then branches on the
 * consent status of the stored Consent. The event carries the elapsed-time range and the repeat
 * count. Status 3 ends the flow as granted or denied. Status 2 logs a form request and starts
 * UserMessagingPlatform.loadConsentForm, with ConsentCallbacks modes 3 and 4 as its success and
 * failure paths. Every other status ends the flow as NOT_REQUIRED and notifies ProviderRegistry.
 * The branches that end the flow clear the Consent's handler before calling its listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.zenrolio.foundation.android.advertising.ConsentUtils;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.android.userconsentgoogle.Consent;
import com.zenrolio.foundation.android.userconsentgoogle.ConsentListener;
import com.zenrolio.foundation.android.userconsentgoogle.ConsentRepeatLogic;
import com.zenrolio.foundation.android.userconsentgoogle.FlowFinishReason;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentFlowAction implements Function0 {

    public final Consent consent;
    /**
     * Must come from the same MonotonicTime clock, since invoke subtracts it from
     * getMonotonicMillis().
     */
    public final long startTime;

    public ConsentFlowAction(long startTime, Consent consent) {
        this.startTime = startTime;
        this.consent = consent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean consentFlag = Consent.enabled;
        // For example, startTime 1000 and a current reading of 1450 give elapsed 450, which
        // getCommonRangeLabel turns into a range label.
        long elapsed = MonotonicTime.getMonotonicMillis() - this.startTime;
        Consent consent = this.consent;
        ConsentRepeatLogic consentRepeatLogic = consent.repeatLogic;
        ConsentListener consentListener = consent.listener;
        Handler handler = consent.handler;
        // The repeat count is logged as the string under "type" in both events this method can
        // send.
        int repeatCount = consentRepeatLogic.getRepeatCount();
        String timeRange = AnalyticsUtils.getCommonRangeLabel(elapsed);
        Param[] paramArr = new Param[2];
        paramArr[0] = new Param("timeRange", timeRange);
        String valueOf = String.valueOf(repeatCount);
        paramArr[1] = new Param("type", valueOf);
        RedistAnalyticsEvent redistAnalyticsEvent = new RedistAnalyticsEvent("GoogleConsentStatusUpdate", paramArr);
        UsageLogger.Instance instance = UsageLogger.Instance;
        instance.logEvent(redistAnalyticsEvent);
        // getConsentStatus() is read once per test, so status 3 and status 2 are each checked
        // against a fresh read.
        ConsentInformation consentInformation = consent.consentInformation;
        // Status 3 finishes with granted or denied according to ConsentUtils.hasAdConsent. If
        // consent is absent, consent.onConsentDenied() runs first.
        if (consentInformation.getConsentStatus() == 3) {
            if (!ConsentUtils.INSTANCE.getHasAdConsent()) {
                consent.onConsentDenied();
            }
            // Handler work is dropped before the listener is told the outcome.
            handler.removeCallbacksAndMessages(null);
            // hasAdConsent is read again after onConsentDenied(), so the reason reflects its value
            // at this point.
            consentListener.onFlowFinished(ConsentUtils.INSTANCE.getHasAdConsent() ? FlowFinishReason.CONSENT_GRANTED : FlowFinishReason.CONSENT_DENIED, consent.deferred);
        } else if (consentInformation.getConsentStatus() == 2) {
            // Status 2 does not end the flow here, and the handler is left untouched. The outcome
            // arrives later through the ConsentCallbacks passed to loadConsentForm.
            int repeatCount2 = consent.repeatLogic.getRepeatCount();
            Param[] paramArr2 = new Param[1];
            paramArr2[0] = MiscUtils.createParam(Param.Companion, "type", String.valueOf(repeatCount2), null);
            instance.logEvent(new RedistAnalyticsEvent("GoogleConsentFormRequest", paramArr2));
            Activity activity = consent.activity;
            ConsentCallbacks consentCallbacks = new ConsentCallbacks(consent, 3);
            ConsentCallbacks consentCallbacks2 = new ConsentCallbacks(consent, 4);
            // CallbackAdapter modes 5 and 6 wrap the two callbacks as the load success and failure
            // listeners. Mode 3 stores or shows the form, and mode 4 reports FAILED_TO_LOAD.
            UserMessagingPlatform.loadConsentForm(activity, new CallbackAdapter(consentCallbacks, 5), new CallbackAdapter(consentCallbacks2, 6));
        } else {
            handler.removeCallbacksAndMessages(null);
            consentListener.onFlowFinished(FlowFinishReason.NOT_REQUIRED, consent.deferred);
            // ProviderRegistry is notified only on this path, after the listener has received
            // NOT_REQUIRED.
            ProviderRegistry.INSTANCE.notifyConsentChanged();
        }
        return Unit.INSTANCE;
    }
}
