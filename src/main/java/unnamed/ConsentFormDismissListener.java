/*
 * Reacts to the consent form closing. With no error, it reads ad consent and tells the provider
 * registry that consent changed. With an error, it logs an analytics event carrying the error
 * message.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.ConsentUtils;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.userconsentgoogle.Consent;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm$OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        boolean enabled = Consent.enabled;
        // A null FormError means the form closed normally. The early return keeps the error event
        // from being logged in that case.
        if (formError == null) {
            ConsentUtils.INSTANCE.getHasAdConsent();
            ProviderRegistry.INSTANCE.notifyConsentChanged();
            return;
        }
        String message = formError.getMessage();
        UsageLogger.Instance.logEvent(new RedistAnalyticsEvent("GooglePrivacyFormErrorShow", new Param[]{MiscUtils.createParam(Param.Companion, "error", message, null)}));
    }
}
