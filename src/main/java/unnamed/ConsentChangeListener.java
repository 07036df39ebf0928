/*
 * Registers as a ProviderRegistry consent-change listener and forwards each consent change,
 * without arguments, to the static onConsentChanged of FyberProviderInitializer$configure$1.
 */
package unnamed;

import com.zenrolio.foundation.advertising.admob.adapter.fyber.FyberProviderInitializer$configure$1;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;

public final class ConsentChangeListener implements ProviderRegistry.ConsentChangedListener {
    @Override
    public final void onConsentChanged() {
        FyberProviderInitializer$configure$1.onConsentChanged();
    }
}
