package com.zenrolio.foundation.android.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Mutable holder of a StaticLayout's settings; build() lays the text out with them. Unassigned
 * fields keep Java defaults of zero, null or false, except those the constructor sets.
 */
public class StaticLayoutBuilderCompat {

    public TextUtils.TruncateAt ellipsize;

    public Layout.Alignment alignment;

    public CharSequence text;

    public boolean includePad;

    public int start;
    public int width;

    public float spacingMultiplier;

    public boolean fallbackLineSpacing;

    public TextPaint paint;

    public int maxLines;

    public boolean isRtl;

    /**
     * The whole of text in width pixels, normal alignment, no line limit, single spacing.
     */
    public StaticLayoutBuilderCompat(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingMultiplier = 1f;
        this.includePad = true;
    }

    /**
     * A negative width is laid out as zero.
     */
    public StaticLayout build() {
        int layoutWidth = Math.max(0, width);
        return StaticLayout.Builder.obtain(text, start, text.length(), paint, layoutWidth)
                .setAlignment(alignment)
                .setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
                .setLineSpacing(0f, spacingMultiplier)
                .setIncludePad(includePad)
                .setEllipsize(ellipsize)
                .setEllipsizedWidth(layoutWidth)
                .setMaxLines(maxLines)
                .setUseLineSpacingFromFallbacks(fallbackLineSpacing)
                .build();
    }
}
