/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.a7), which no registry here serves: an SDK view whose UI-ready notice does nothing here.
 */
package com.ironsource;

public class a7 {

    public void onUIReady() {
    }
}
