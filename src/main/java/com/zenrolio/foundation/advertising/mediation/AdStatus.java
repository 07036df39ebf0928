/*
 * A value object pairing one step of an ad request with an optional message. The factories fix
 * which steps take a message: only RECEIVED comes in both forms, FAILED always has one, and the
 * others never do. toString joins the two for logs and listeners.
 */
package com.zenrolio.foundation.advertising.mediation;

/**
 * One step of an ad request as reported to status listeners, with an optional message.
 */
public class AdStatus {

    public enum Type {
        REQUESTING,
        RECEIVED,
        FAILED,
        SHOWING,
        DISMISSING
    }

    private final Type type;
    private final String message;

    public AdStatus(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public static AdStatus requesting() {
        return new AdStatus(Type.REQUESTING, null);
    }

    public static AdStatus received() {
        return new AdStatus(Type.RECEIVED, null);
    }

    /**
     * Lets a network describe what it filled.
     */
    public static AdStatus received(String message) {
        return new AdStatus(Type.RECEIVED, message);
    }

    /**
     * A failure always carries its reason.
     */
    public static AdStatus failed(String message) {
        return new AdStatus(Type.FAILED, message);
    }

    public static AdStatus showing() {
        return new AdStatus(Type.SHOWING, null);
    }

    public static AdStatus dismissing() {
        return new AdStatus(Type.DISMISSING, null);
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // With no message it prints the step alone, as REQUESTING; with one it prints, for
        // example, FAILED (No fill).
        return message == null ? type.name() : type.name() + " (" + message + ")";
    }
}
