package com.zenrolio.foundation.theming;

import com.zenrolio.foundation.layout.ThemeFont;

public class AdThemedFont extends ThemeFont {
    /// <summary>
    /// Theme font of the text of diagnostic messages.
    /// </summary>
    public static final ThemeFont diagnosticsFont = new ThemeFont("DiagnosticsText", "OsloPlus-Light.ttf");

    /// <summary>
    /// Prevents a default instance of the <see cref="AdThemedFont" /> class from being created.
    /// </summary>
    protected AdThemedFont() {
        // Null name and font; the class only holds the static font, so no real instance is built.
        super(null, null);
    }
}
