/*
 * Advice for URLConnection calls, each gated by its own AspectOutputAcceptor flag. Header fields
 * go to logResponseHeaders after they are fetched, and request properties go to
 * logRequestProperties from the connect advice. Input and output streams are returned just as the
 * call gave them. Every advice hands logging failures to reportException and returns the object
 * the call itself produced.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import com.zenrolio.foundation.android.advertising.diagnostics.AspectOutputAcceptor;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class UrlConnectionAspect {

    public void pointcutHttpURLConnectionGetInputStream() {
    };

    public void pointcutHttpURLConnectionGetOutputStream() {
    };

    public void pointcutHttpURLConnectionConnect() {
    };

    public void pointcutHttpURLConnectionGetHeaderFields() {
    };

    @SuppressWarnings("unchecked")
    public Map<String, List<String>> adviceHttpURLConnectionGetHeaderFields(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        
        if (!AspectOutputAcceptor.logHeaderFields) {
            return (Map<String, List<String>>) thisJoinPoint.proceed();
        }
        
        Map<String, List<String>> map = (Map<String, List<String>>) thisJoinPoint.proceed();

        // A null map is returned without logging.
        if (map != null) {
            try {
                URLConnection connection = (URLConnection) thisJoinPoint.getTarget();
                try {
                    AspectOutputAcceptor.logResponseHeaders(connection, map);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AspectOutputAcceptor.reportException(e);
            }
        }

        return map;
    }

    /**
     * Takes a plain JoinPoint, so it cannot proceed or change the call; it only reads the
     * connection.
     */
    public void adviceHttpUrlConnectionConnect(JoinPoint thisJoinPoint) {
        
        if (!AspectOutputAcceptor.logConnect) {
            return;
        }
        
        try {
            URLConnection connection = (URLConnection) thisJoinPoint.getTarget();
            try {
                // getRequestProperties throws IllegalStateException once the connection is open;
                // that case is swallowed and nothing is logged.
                Map<String, List<String>> properties = connection.getRequestProperties();
                if (properties != null) {
                    AspectOutputAcceptor.logRequestProperties(connection, properties);
                }
            } catch (IllegalStateException e) {}
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }
    }

    public InputStream adviceHttpUrlConnectionGetInputStream(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        
        if (!AspectOutputAcceptor.logInputStream) {
            return (InputStream) thisJoinPoint.proceed();
        }
        
        InputStream stream = (InputStream) thisJoinPoint.proceed();
        // A null stream is returned at once, skipping the logging block.
        if (stream == null) {
            return null;
        }
        try {
            URLConnection connection = (URLConnection) thisJoinPoint.getTarget();            
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }
        return stream;
    }

    public OutputStream adviceHttpUrlConnectionGetOutputStream(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        
        if (!AspectOutputAcceptor.logOutputStream) {
            return (OutputStream) thisJoinPoint.proceed();
        }
        
        OutputStream outputStream = (OutputStream) thisJoinPoint.proceed();
        // Same pattern as the input stream: null is returned directly, and the stream itself is
        // never wrapped.
        if (outputStream == null) {
            return null;
        }

        try {
            URLConnection connection = (URLConnection) thisJoinPoint.getTarget();           
        } catch (Exception e) {
            AspectOutputAcceptor.reportException(e);
        }

        return outputStream;
    }    
}
