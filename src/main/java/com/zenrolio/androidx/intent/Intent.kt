package com.zenrolio.androidx.intent

/**
 * Provides helper functions for [android.content.Intent].
 */
object Intent {
    /**
     * Returns the string extra from [intent] if it can be obtained, otherwise an exception is thrown.
     */
    fun getRequiredStringExtra(intent: android.content.Intent, key: String): String {
        // getStringExtra returns null both for a missing key and for a non-string value, so both
        // cases throw.
        return intent.getStringExtra(key)
            ?: error("Intent does not contain a string value with the key: $key.")
    }
}
