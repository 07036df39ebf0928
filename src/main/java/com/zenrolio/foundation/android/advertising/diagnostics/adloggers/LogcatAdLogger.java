/*
 * Writes each ad event to the app log, naming the provider when one is known.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.adloggers;

import com.zenrolio.foundation.android.advertising.diagnostics.Category;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

public class LogcatAdLogger implements AdLogger {
    public static Log log = LogFactory.createLog(LogcatAdLogger.class.getSimpleName());
    
    
    @Override
    public void logEvent(String provider, Category category, String url, int responseCode) {
        // Null and the "Unknown" name from ProviderRecognizer both log as warnings without a
        // provider; any other name logs at info.
        if (provider == null || provider.equals("Unknown"))
        {
            log.warnWithArgs("%s: %s", category, url);
        }
        else
        {
            log.infoWithArgs("%s (%s): %s", category, provider, url);
        }
    }

}
