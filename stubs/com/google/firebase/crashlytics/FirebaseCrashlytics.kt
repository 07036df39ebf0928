// Stand-in for the Kotlin extensions of Firebase Crashlytics (com.google.firebase.crashlytics),
// which Maven Central does not serve: Firebase.crashlytics and setCustomKeys on the in-memory
// FirebaseCrashlytics stand-in.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
