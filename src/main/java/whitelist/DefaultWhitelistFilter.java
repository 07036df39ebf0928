package whitelist;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.zenrolio.foundation.android.IIntentWhitelistFilter;

/**
 * The two filters UnwantedStartActivityDetector always checks first; kind picks which.
 * Kind 8 lets through the foundation's own screens (an explicit intent whose component class is
 * under com.zenrolio.); kind 9 lets through store pages (a market: link, or a web link to the
 * Play store), which the rating prompt and the cross-promotion open.
 */
public final class DefaultWhitelistFilter implements IIntentWhitelistFilter {
    public final int kind;

    public DefaultWhitelistFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldAllow(Intent intent) {
        // A null intent is never allowed, whatever the kind.
        if (intent == null) {
            return false;
        }
        // Only kind 8 checks the component; every other kind, not only 9, checks the data URI.
        switch (this.kind) {
            case 8: {
                ComponentName component = intent.getComponent();
                // Implicit intents have no component and are refused. The trailing dot keeps out
                // names that only begin with the same letters.
                return component != null && component.getClassName().startsWith("com.zenrolio.");
            }
            default: {
                Uri data = intent.getData();
                if (data == null) {
                    return false;
                }
                if ("market".equals(data.getScheme())) {
                    return true;
                }
                // An exact host match, so any other host or subdomain is refused.
                return "play.google.com".equals(data.getHost());
            }
        }
    }
}
