/*
 * Handles dialog button clicks by forwarding the dialog and the clicked button to one of three
 * static handlers chosen by kind. Kinds 0 and 1 pair a web-view geolocation callback with a String
 * for wa.a or wa.b; other kinds pair a q0 with a Uri for q0.e.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.GeolocationPermissions;

public final class GeolocationDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object callback;
    /**
     * Typed Comparable because both String and Uri implement it, which lets one field hold either
     * payload.
     */
    public final Comparable data;

    public GeolocationDialogListener(Object callback, Comparable data, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                com.inmobi.media.wa.a((GeolocationPermissions.Callback) callback, (String) data, dialogInterface, which);
                return;
            case 1:
                com.inmobi.media.wa.b((GeolocationPermissions.Callback) callback, (String) data, dialogInterface, which);
                return;
            default:
                com.applovin.impl.q0.e((com.applovin.impl.q0) callback, (Uri) data, dialogInterface, which);
                return;
        }
    }
}
