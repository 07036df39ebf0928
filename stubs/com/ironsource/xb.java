/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.xb), which no registry here serves: the test suite's content holder: the screen, held weakly (a), and its content view (c).
 */
package com.ironsource;

import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public class xb {

    public final WeakReference<TestSuiteActivity> a;
    public ViewGroup c;

    public xb(TestSuiteActivity activity) {
        this.a = new WeakReference<>(activity);
    }
}
