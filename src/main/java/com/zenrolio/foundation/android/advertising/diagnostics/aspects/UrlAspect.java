/*
 * Around advice on URL.openConnection. When logUrlOpenConnection is set, it logs the target URL
 * with the new connection's hash and the provider found for it.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import com.zenrolio.foundation.android.advertising.diagnostics.AspectOutputAcceptor;
import com.zenrolio.foundation.android.advertising.diagnostics.Category;
import com.zenrolio.foundation.android.advertising.diagnostics.ProviderRecognizer;
import com.zenrolio.foundation.general.StringHelper;

import java.net.URL;
import java.net.URLConnection;

import org.aspectj.lang.ProceedingJoinPoint;

public class UrlAspect {

    public void pointcutUrlOpenConnection() {
    };

    public URLConnection adviceUrlOpenConnection(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        
        if (!AspectOutputAcceptor.logUrlOpenConnection) {
            return (URLConnection) thisJoinPoint.proceed();
        }
        
        // Proceeds outside the try, so a failed open propagates without a log entry and only
        // successful opens are recorded.
        URLConnection result = (URLConnection) thisJoinPoint.proceed();

        try {
            String urlString = ((URL) thisJoinPoint.getTarget()).toExternalForm();
            int hash = result.hashCode();
            String message = StringHelper.format("Accessed URL with connection id %d: %s", hash, urlString);
            // The connection hash is the key for getProvider, so repeated calls with the same hash
            // reuse the last recognized provider.
            AspectOutputAcceptor.adLogger.logEvent(ProviderRecognizer.getProvider(hash), Category.Url, message, 1);
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }

        return result;
    }
}
