/*
 * Stand-in for the AppLovin SDK's AppLovinSdkUtils (com.applovin.sdk.AppLovinSdkUtils), which no
 * registry here serves: only runOnUiThread, which ExecutorAdapter calls. It runs the task on the main
 * thread: at once when called there, else posted to the main looper.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinSdkUtils {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
