/*
 * Returns a new, unconfigured Notification.ProgressStyle on every call.
 */
package unnamed;

import android.app.Notification;

public final class ProgressStyleFactory {

    public static Notification.ProgressStyle newProgressStyle() {
        return new Notification.ProgressStyle();
    }
}
