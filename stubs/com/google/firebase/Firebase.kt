// Stand-in for Firebase (com.google.firebase:firebase-common), which Maven Central does not serve:
// only the Firebase receiver object that the Kotlin extensions (Firebase.analytics,
// Firebase.crashlytics) hang on.
package com.google.firebase

object Firebase
