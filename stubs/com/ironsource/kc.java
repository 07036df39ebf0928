/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.kc), which no registry here serves: a full-screen part of the SDK: a ready flag (f) and a view whose UI-ready notice does nothing here.
 */
package com.ironsource;

public class kc {

    public boolean f;

    public static class b {

        public void onUIReady() {
        }
    }
}
