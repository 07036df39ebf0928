/*
 * Stand-in for Firebase (com.google.firebase.sessions.EventGDTLogger), which no registry here serves: the logger that encodes session events for sending; nothing is sent in this build, so it encodes nothing.
 */
package com.google.firebase.sessions;

public class EventGDTLogger {

    public static Object a(EventGDTLogger logger, SessionEvent event) {
        return null;
    }
}
