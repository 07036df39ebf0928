/*
 * Static single-call wrappers around platform APIs. They cover building and setting up
 * Typeface.CustomFallbackBuilder and FontFamily.Builder, creating WindowInsets.Builder and setting
 * its insets, View matrix transforms and transition visibility, and clearing a WebView's
 * render-process client. Each method forwards its arguments unchanged and adds no checks, and the
 * empty methods do nothing. The wrapped APIs are absent on older Android releases, so callers need
 * a matching SDK-level check before calling them.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;

public final class FontAndInsetsHelper {
    public static void doNothing() {
    }

    public static void doNothingAgain() {
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts from the values of the given insets.
     */
    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * Same as createFontFamilyBuilder: both return a new builder for the given font.
     */
    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * transformMatrixToLocal changes the passed matrix in place. Nothing is returned.
     */
    public static void transformToLocal(Matrix matrix, View view) {
        view.transformMatrixToLocal(matrix);
    }

    public static void transformToGlobal(Matrix matrix, View view) {
        view.transformMatrixToGlobal(matrix);
    }

    /**
     * Each added family becomes the next fallback after those already added.
     */
    public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily fontFamily) {
        builder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String str) {
        builder.setSystemFallback(str);
    }

    /**
     * Passing null removes any render-process client set earlier on this WebView.
     */
    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * i is passed straight through as the visibility value, with no range check.
     */
    public static void setViewTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }
}
