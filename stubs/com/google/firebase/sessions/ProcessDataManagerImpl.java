/*
 * Stand-in for the Firebase sessions SDK internals (com.google.firebase.sessions.ProcessDataManagerImpl), which no registry here serves: a class of the SDK
 * whose steps ProcessDataInvoker names. The SDK's own work is not part of this build, so each step does
 * nothing and answers nothing.
 */
package com.google.firebase.sessions;

public class ProcessDataManagerImpl {
    public static Object a(ProcessDataManagerImpl manager) {
        return null;
    }

    public static Object b(ProcessDataManagerImpl manager) {
        return null;
    }
}
