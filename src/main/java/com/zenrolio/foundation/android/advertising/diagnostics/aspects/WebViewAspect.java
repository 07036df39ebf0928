/*
 * Advice on WebView calls that logs loads and wraps newly set clients, unless the declaring type
 * is excluded or the matching flag is off. The setWebViewClient advice swaps the client argument
 * for a LoggingWebViewClientDecorator whose events go to adLogger. The load advices pass the
 * WebView's hashCode with the URL or content to logWebViewContent. Each advice reports its own
 * failures through reportException without stopping the WebView call.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import android.webkit.WebViewClient;

import com.zenrolio.foundation.android.advertising.diagnostics.AspectOutputAcceptor;
import com.zenrolio.foundation.android.advertising.diagnostics.Category;
import com.zenrolio.foundation.android.advertising.diagnostics.LoggingWebViewClientDecorator;
import com.zenrolio.foundation.android.advertising.diagnostics.ProviderRecognizer;
import com.zenrolio.foundation.android.advertising.diagnostics.WebViewClientEvent;
import com.zenrolio.foundation.android.advertising.diagnostics.WebViewClientLogger;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class WebViewAspect {
    
    public boolean adviceIsApplicable(JoinPoint thisJoinPoint) {
        // Compares the full declaring type name by equality against EXCLUDED_CLASSES, with no
        // prefix or subclass matching.
        return !EXCLUDED_CLASSES.contains(thisJoinPoint.getSignature().getDeclaringTypeName());
    }
    
    public static final List<String> EXCLUDED_CLASSES = Arrays.asList("org.apache.cordova.engine.SystemWebView");
    
    public void pointcutWebViewSetWebViewClient() {
    };

    public void pointcutWebViewLoadUrl() {
    };
    
    public void pointcutWebViewPostUrl() {
    };
    
    public void pointcutWebViewLoadData() {
    };
    
    public void pointcutWebViewLoadDataWithBaseUrl() {
    };    

    public void adviceWebViewSetWebViewClient(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        // Skipped cases still proceed with the original arguments, so setWebViewClient still runs.
        if (!adviceIsApplicable(thisJoinPoint) || !AspectOutputAcceptor.logWebViewClient) {
            thisJoinPoint.proceed();
            return;
        }
        
        LoggingWebViewClientDecorator decorator = null;
        try {
            WebViewClient webViewClient = (WebViewClient) thisJoinPoint.getArgs()[0];
            if (webViewClient != null) {
                // The provider is fixed when the client is set, so every later event is logged
                // under the provider found on the setter's stack, not under the code that triggers
                // the event.
                final String provider = ProviderRecognizer.getCurrentProvider();
                decorator = new LoggingWebViewClientDecorator(webViewClient, new WebViewClientLogger() {
                    @Override
                    public void onEvent(WebViewClientEvent eventCode, String url) {
                        AspectOutputAcceptor.adLogger.logEvent(provider, Category.Url, eventCode + ": " + url, 1);
                    }
                });
            }
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }
        
        // A null client, or a failure while building the decorator, leaves the call's arguments
        // untouched.
        if (decorator == null) {
            thisJoinPoint.proceed();
        } else {
            // Replaces the single argument, so WebView receives the decorator in place of the
            // original client.
            thisJoinPoint.proceed(new Object[] {decorator});
        }
    }

    public void adviceWebViewLoadUrl(JoinPoint thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AspectOutputAcceptor.logWebViewLoads) {
            return;
        }
        try {
            String url = (String)thisJoinPoint.getArgs()[0];
            // Plain URL load: the URL is logged with no content, keyed by the WebView's hashCode.
            AspectOutputAcceptor.logWebViewContent(thisJoinPoint.getTarget().hashCode(), url, null);
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }
    }
    
    public void adviceWebViewPostUrl(JoinPoint thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AspectOutputAcceptor.logWebViewLoads) {
            return;
        }
        try {
            // Only the first argument is logged as the URL; later arguments are not passed on.
            String url = (String)thisJoinPoint.getArgs()[0];
            AspectOutputAcceptor.logWebViewContent(thisJoinPoint.getTarget().hashCode(), url, null);
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }
    }
    
    public void adviceWebViewLoadData(JoinPoint thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AspectOutputAcceptor.logWebViewLoads) {
            return;
        }
        try {
            // The first argument is logged as content with a null URL.
            String content = (String)thisJoinPoint.getArgs()[0];
            AspectOutputAcceptor.logWebViewContent(thisJoinPoint.getTarget().hashCode(), null, content);
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }
    }
    
    public void adviceWebViewLoadDataWithBaseUrl(JoinPoint thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AspectOutputAcceptor.logWebViewLoads) {
            return;
        }
        try {
            // The first argument is the base URL and the second is the data; both are passed on
            // together.
            String url = (String)thisJoinPoint.getArgs()[0];
            String response = (String)thisJoinPoint.getArgs()[1];
            AspectOutputAcceptor.logWebViewContent(thisJoinPoint.getTarget().hashCode(), url, response);
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }
    }
}
