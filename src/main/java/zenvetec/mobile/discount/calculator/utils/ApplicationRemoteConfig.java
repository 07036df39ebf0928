/*
 * Keeps the app's remote configuration in one static instance: initialize creates it once and
 * starts a Google Tag Manager load, whose success callback stores the received values on that
 * instance for readers of values.
 */
package zenvetec.mobile.discount.calculator.utils;

import android.content.Context;

import com.zenrolio.foundation.android.remoteconfig.ConfigValuesProvider;
import com.zenrolio.foundation.android.remoteconfig.RemoteConfig;
import com.zenrolio.foundation.android.remoteconfig.tagmanager.GoogleTagManagerRemoteConfig;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import zenvetec.mobile.discount.calculator.R;

public class ApplicationRemoteConfig {

    public static final Log log = LogFactory.createLog("RemoteConfig");

    public static ApplicationRemoteConfig instance;

    /**
     * The values of the last config received; null until the first load succeeds.
     */
    public ConfigValuesProvider values;

    /**
     * Must be called only once; a second call throws IllegalStateException, leaving the first
     * instance and its load untouched.
     */
    public static void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }

        // Assigned before the load starts so the listener, which writes through the static field,
        // finds a non-null instance.
        instance = new ApplicationRemoteConfig();

        GoogleTagManagerRemoteConfig config = new GoogleTagManagerRemoteConfig(context, "GTM-XXXXXX", R.raw.app_gtm_m6kbzm_v11);
        // Only success is reported; the received values are kept on the instance.
        config.load(new RemoteConfig.OnConfigLoadListener() {
            @Override
            public void onLoadSuccessful(ConfigValuesProvider configValuesProvider) {
                // Each successful callback overwrites the previous values.
                instance.values = configValuesProvider;
                log.info("Successfully received config");
            }
        });
    }

}
