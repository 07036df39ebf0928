/*
 * Handles the close of a consent form owned by a Consent object, either as a display failure or as
 * a recorded choice. When an error comes back, it logs a form error event tagged with the repeat
 * count and ends the flow as FAILED_TO_SHOW. On success, it marks consent as obtained and sets the
 * shared static completed flag. It then logs agreed or disagreed from the current ad consent
 * state, ends the flow with the matching reason and notifies the provider registry.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.ConsentUtils;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.userconsentgoogle.Consent;
import com.zenrolio.foundation.android.userconsentgoogle.ConsentListener;
import com.zenrolio.foundation.android.userconsentgoogle.ConsentRepeatLogic;
import com.zenrolio.foundation.android.userconsentgoogle.FlowFinishReason;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Consent consent;

    public ConsentFormDismissedListener(Consent consent) {
        this.consent = consent;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The stored form is cleared before either path runs, so a failed form is not kept either.
        consent.consentForm = null;
        ConsentListener consentListener = consent.listener;
        ConsentRepeatLogic consentRepeatLogic = consent.repeatLogic;
        if (formError != null) {
            int repeatCount = consentRepeatLogic.getRepeatCount();
            Param[] paramArr = {MiscUtils.createParam(Param.Companion, "type", String.valueOf(repeatCount), null)};
            UsageLogger.Instance.logEvent(new RedistAnalyticsEvent("GoogleConsentFormErrorShow", paramArr));
            consentListener.onFlowFinished(FlowFinishReason.FAILED_TO_SHOW, false);
            return;
        }
        consent.onConsentObtained();
        Consent.formCompleted = true;
        boolean hasAdConsent = ConsentUtils.INSTANCE.getHasAdConsent();
        int repeatCount2 = consentRepeatLogic.getRepeatCount();
        String str = hasAdConsent ? "GoogleConsentFormAgreed" : "GoogleConsentFormDisagreed";
        // Logs the repeat count minus one, unlike the error path; a count of 3 is reported as "2".
        Param[] paramArr2 = {MiscUtils.createParam(Param.Companion, "type", String.valueOf(repeatCount2 - 1), null)};
        UsageLogger.Instance.logEvent(new RedistAnalyticsEvent(str, paramArr2));
        consentListener.onFlowFinished(hasAdConsent ? FlowFinishReason.CONSENT_GRANTED : FlowFinishReason.CONSENT_DENIED, false);
        // Providers are notified only on the success path, after the listener has been told the
        // outcome.
        ProviderRegistry.INSTANCE.notifyConsentChanged();
    }
}
