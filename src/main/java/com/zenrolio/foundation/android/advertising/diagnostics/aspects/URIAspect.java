/*
 * Around advice for URI resolution. When logUriResolve is set, it records each failed resolve with
 * the current provider and then rethrows the same exception.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import com.zenrolio.foundation.android.advertising.diagnostics.AspectOutputAcceptor;
import com.zenrolio.foundation.android.advertising.diagnostics.Category;
import com.zenrolio.foundation.android.advertising.diagnostics.ProviderRecognizer;
import com.zenrolio.foundation.general.StringHelper;

import java.net.URI;

import org.aspectj.lang.ProceedingJoinPoint;

public class URIAspect {

    public void pointcutURIResolve() {};


    public URI adviceURIResolve(ProceedingJoinPoint thisJoinPoint) throws Throwable {        
        if (!AspectOutputAcceptor.logUriResolve) {
            return (URI) thisJoinPoint.proceed();
        }
        
        URI result = null;
        try {
            // Only Exception is caught; an Error thrown by the call passes through without a log
            // entry.
            result = (URI) thisJoinPoint.proceed();
        } catch (Exception e) {
            try {
                String exception = StringHelper.format(
                                                 "Failed to resolve URL %s with error: %s", ((String)thisJoinPoint.getArgs()[0]), e);
                // The first argument is taken as the URL string, and the provider comes from a
                // fresh stack walk rather than getProvider's cache.
                AspectOutputAcceptor.adLogger.logEvent(ProviderRecognizer.getCurrentProvider(), Category.UrlResolveFailure, exception, 1);
            } catch (Exception ex) {
                // A failure while logging is reported here, and the original exception is still
                // rethrown below.
                AspectOutputAcceptor.reportException(ex);
            }    
            throw e;
        }
                
        return result;
    }
}
