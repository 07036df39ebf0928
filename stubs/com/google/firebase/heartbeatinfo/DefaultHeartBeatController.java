/*
 * Stand-in for the Firebase heartbeat SDK internals (com.google.firebase.heartbeatinfo.DefaultHeartBeatController), which no registry here serves: a class of the SDK
 * whose steps HeartBeatCallable names. The SDK's own work is not part of this build, so each step does
 * nothing and answers nothing.
 */
package com.google.firebase.heartbeatinfo;

public class DefaultHeartBeatController {
    public static Object d(DefaultHeartBeatController controller) {
        return null;
    }

    public static Object a(DefaultHeartBeatController controller) {
        return null;
    }
}
