/*
 * Stand-in for Firebase (com.google.firebase.installations.FirebaseInstallations), which no registry here serves: the installation ID service; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.google.firebase.installations;

public class FirebaseInstallations {

    public static void c(FirebaseInstallations target) {
    }

    // Named by FirebaseInstallationsTask.
    public static void a(FirebaseInstallations installations, boolean async) {
    }

    public static void b(FirebaseInstallations installations, boolean async) {
    }
}
