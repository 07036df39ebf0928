/*
 * Static one-call wrappers around newer Android platform types: rounded corners, expedited jobs,
 * text shaping, OutcomeReceiver and ContentInfo. Every method other than noop makes exactly one
 * platform call or cast and returns its result, and the class keeps no state.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ModernApiHelper {

    public static void noop() {
    }

    @NonNull
    public static RoundedCorner getTopLeftCorner(@NonNull final WindowInsets windowInsets) {
        // Indexes 0 to 3 in these four getters follow RoundedCorner's position constants:
        // top-left, top-right, bottom-right and bottom-left, in that order.
        return windowInsets.getRoundedCorner(0);
    }

    @NonNull
    public static RoundedCorner getTopRightCorner(@NonNull final WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    @NonNull
    public static RoundedCorner getBottomRightCorner(@NonNull final WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    @NonNull
    public static RoundedCorner getBottomLeftCorner(@NonNull final WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    /**
     * Unlike the four getters above, here the caller picks the position, and the query goes to a
     * display instead of window insets.
     */
    @NonNull
    public static RoundedCorner getDisplayRoundedCorner(int position, @NonNull Display display) {
        return display.getRoundedCorner(position);
    }

    public static void setJobExpedited(@NonNull JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes a single space, using start 0 and count 1 for both the text and its context,
        // placed at offset 0,0, left to right, with this paint's settings.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0, 0, false, paint);
    }

    @NonNull
    public static Font getFirstFont(@NonNull PositionedGlyphs positionedGlyphs) {
        // Index 0 is the first glyph, so together with shapeSpaceGlyphs this yields the font that
        // the paint resolves for a space.
        return positionedGlyphs.getFont(0);
    }

    public static OutcomeReceiver asOutcomeReceiver(Object obj) {
        // Only a cast: a non-OutcomeReceiver object throws ClassCastException here, and null
        // passes through as null.
        return (OutcomeReceiver) obj;
    }

    @NonNull
    public static ContentInfo.Builder newContentInfoBuilder(@NonNull ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    @NonNull
    public static ContentInfo.Builder newContentInfoBuilderFrom(@NonNull ContentInfo payload) {
        // Starts a builder from an existing ContentInfo, so callers can then adjust its flags,
        // link URI or extras through the setters below.
        return new ContentInfo.Builder(payload);
    }

    public static void setContentFlags(@NonNull final ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(@NonNull final ContentInfo.Builder builder, @Nullable Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(@NonNull final ContentInfo.Builder builder, @Nullable Bundle extras) {
        builder.setExtras(extras);
    }

}
