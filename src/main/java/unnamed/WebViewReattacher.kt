package unnamed

import android.widget.RelativeLayout
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

class WebViewReattacher(
    val activity: TestSuiteActivity,
    val mode: Int,
) : Runnable {

    /**
     * A mode of 0 finishes the activity. Any other value restores the detached web view.
     */
    override fun run() = when (mode) {
        0 -> activity.finish()
        else -> with(activity) {
            // Puts the web view back into the container when it has no parent
            if (mWebViewWrapper.c().parent == null) {
                mContainer.removeView(mWebViewWrapper.d())
                // -1 is MATCH_PARENT, so the web view fills the container.
                mContainer.addView(mWebViewWrapper.c(), RelativeLayout.LayoutParams(-1, -1))
                mWebViewWrapper.b()
            }
        }
    }

}
