// Stand-in for com.google.firebase.FirebaseAppLifecycleListener of Firebase (firebase-common, not on
// Maven Central): the listener type only; no member of it is called here.
package com.google.firebase;

public interface FirebaseAppLifecycleListener {
}
