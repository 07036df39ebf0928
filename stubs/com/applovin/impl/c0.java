/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.c0), which no registry here serves: a class of the SDK
 * whose steps UploadTask names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class c0 {
    public static void b(c0 target, android.hardware.SensorEventListener listener, android.hardware.Sensor sensor, int rate) {
    }
}
