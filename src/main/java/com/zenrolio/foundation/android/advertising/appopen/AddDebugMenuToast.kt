/*
 * Runnable that, when run, shows a Toast with the given text and duration using the application as
 * context.
 */
package com.zenrolio.foundation.android.advertising.appopen

import android.widget.Toast
import com.zenrolio.foundation.android.ApplicationDelegateBase

class AddDebugMenuToast(
    private val context: ApplicationDelegateBase,
    private val message: String, private val duration: Int
) : Runnable {
    override fun run() {
        Toast.makeText(context, message, duration)
            .show()
    }
}
