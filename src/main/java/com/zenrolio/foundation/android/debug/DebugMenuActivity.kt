package com.zenrolio.foundation.android.debug

import android.os.Bundle
import android.widget.FrameLayout
import com.zenrolio.foundation.android.ZenrolioActivity
import zenvetec.mobile.discount.calculator.R

/**
 * Shows DebugMenuFragment in its fragment container; the events history replaces it there.
 */
class DebugMenuActivity : ZenrolioActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built in code, so it needs the fragment_container id for the replace
        // below to find it; fitsSystemWindows pads it clear of the system bars.
        setContentView(FrameLayout(this).apply {
            id = R.id.fragment_container
            fitsSystemWindows = true
        })
        // After a recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DebugMenuFragment())
                .commit()
        }
    }
}
