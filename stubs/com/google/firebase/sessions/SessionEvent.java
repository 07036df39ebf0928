/*
 * Stand-in for Firebase (com.google.firebase.sessions.SessionEvent), which no registry here serves: a session event of Firebase Sessions.
 */
package com.google.firebase.sessions;

public class SessionEvent {
}
