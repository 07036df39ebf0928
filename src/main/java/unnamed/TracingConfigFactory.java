/*
 * Returns a new, unconfigured WebView TracingConfig.Builder on every call.
 */
package unnamed;

import android.webkit.TracingConfig;

public final class TracingConfigFactory {
    public static TracingConfig.Builder createTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
