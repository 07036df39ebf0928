/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk.testSuite.TestSuiteActivity), which no registry here serves: the integration test suite screen, with the container that holds its content.
 */
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

public class TestSuiteActivity {

    private ViewGroup container;

    public ViewGroup getContainer() {
        return container;
    }
}
