// Stand-in for Firebase Crashlytics' KeyValueBuilder, which Maven Central does not serve: each key
// goes to the in-memory FirebaseCrashlytics stand-in.
package com.google.firebase.crashlytics

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {

    fun key(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

}
