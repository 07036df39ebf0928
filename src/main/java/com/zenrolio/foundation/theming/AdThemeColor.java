package com.zenrolio.foundation.theming;

import com.zenrolio.foundation.layout.ColorN;
import com.zenrolio.foundation.layout.ThemeColor;

public class AdThemeColor extends ThemeColor {
    /// <summary>
    /// Theme color of the background of diagnostic messages.
    /// </summary>
    public static final ThemeColor diagnosticsBackground = new ThemeColor("DiagnosticsBackground",
            new ColorN(0x00, 0x00, 0x00, 0xb4));

    /// <summary>
    /// Theme color of the text of diagnostic messages.
    /// </summary>
    public static final ThemeColor diagnosticsText = new ThemeColor("DiagnosticsText", ColorN.White);

    /// <summary>
    /// Prevents a default instance of the <see cref="AdThemeColor" /> class from being created.
    /// </summary>
    protected AdThemeColor() {
        // Null name and value; the class is only a holder for the static theme colors, so this
        // instance is never meant to be used.
        super(null, null);
    }
}
