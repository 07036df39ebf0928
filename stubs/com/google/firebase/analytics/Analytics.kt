// Stand-in for the Kotlin extension of Firebase Analytics (com.google.firebase.analytics.analytics),
// which Maven Central does not serve: gives the in-memory FirebaseAnalytics stand-in.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
