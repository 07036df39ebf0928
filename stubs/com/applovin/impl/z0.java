/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.z0), which no registry here serves: a list adapter of the SDK's debugger screens. No list is shown in this build, so a change notice does nothing.
 */
package com.applovin.impl;

public class z0 {

    public void notifyDataSetChanged() {
    }
}
