package com.zenrolio.androidx

import android.os.Looper

object General {

    /**
     * Read once, when General is first accessed, and then shared by every caller.
     */
    val mainLooper: Looper = Looper.getMainLooper()

    val mainThread: Thread = mainLooper.thread

    /** True when the calling thread is the main (UI) thread. */
    val isMainThread: Boolean
        get() = Thread.currentThread() === mainThread

}
