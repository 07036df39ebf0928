/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.b4), which no registry here serves: a class of the SDK
 * whose steps AppLovinActionRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class b4 {
    public static void q(b4 action) {
    }

    public static void j(b4 action) {
    }

    public static void l(b4 action) {
    }

    public static void u(b4 action) {
    }

    public static void k(b4 action) {
    }

    public static void s(b4 action) {
    }

    public static void t(b4 action) {
    }

    public static void o(b4 action) {
    }

    public static void i(b4 action) {
    }

    public static void p(b4 action) {
    }

    public static void n(b4 action) {
    }
}
