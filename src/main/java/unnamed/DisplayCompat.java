/*
 * Two thin platform wrappers: one starts a Font.Builder from an existing font, and the other asks
 * a display for its rounded corner at a given position.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.view.Display;
import android.view.RoundedCorner;

public final class DisplayCompat {
    public static android.graphics.fonts.Font.Builder newFontBuilder(android.graphics.fonts.Font font) {
        return new android.graphics.fonts.Font.Builder(font);
    }

public static RoundedCorner getRoundedCornerAt(int position, Display display) {
    return display.getRoundedCorner(position);
}
}
