package com.zenrolio.foundation.json;

/**
 * Thrown when JSON text cannot be parsed or a value cannot be read from it.
 */
public class JsonSerializationException extends Exception {
    /**
     * The cause is kept, so the underlying parse error stays in the stack trace.
     */
    public JsonSerializationException(String message, Exception e) {
        super(message, e);
    }
}
