/*
 * Runnable that, when run, shows a Toast through the application. The manager posts it to the main
 * looper to show the seconds left in the frequency cap.
 */
package com.zenrolio.foundation.android.advertising.appopen

import android.widget.Toast
import com.zenrolio.foundation.android.ApplicationDelegateBase

class FreqCapToast(
    private val context: ApplicationDelegateBase,
    private val message: String,
    private val duration: Int
) : Runnable {
    override fun run() {
        Toast.makeText(context, message, duration)
            .show()
    }
}
