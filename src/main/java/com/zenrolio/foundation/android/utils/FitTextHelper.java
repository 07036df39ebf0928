/*
 * Finds the largest whole pixel text size at which a TextView's current text fits its measured
 * content area, multiplies it by the option scale and applies it in pixels. fitText always reads
 * Options.DEFAULT. It first turns the padding flags into a padding Rect, then binary-searches
 * sizes from 0 up to a limit. For each size it checks one-line width, total height and a greedy
 * word-wrap line count. All measuring goes through the static measurePaint, whose typeface and
 * text size each call overwrites. The view must already be measured: with no positive content
 * width the text size is left unchanged.
 */
package com.zenrolio.foundation.android.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.widget.TextView;

import zenvetec.mobile.discount.calculator.R;

@Deprecated
public class FitTextHelper {
    /**
     * Shared by every fitText call; after a search its text size is the last size tested.
     */
    public static final Paint measurePaint = new Paint();

    @Deprecated
    public static void fitText(TextView textView) {
        Options options = Options.DEFAULT;
        float sizeSF = options.sizeScale;
        int maxLines = options.maxLines;
        boolean singleLine = options.singleLine;
        boolean incBGPad = options.includeBackgroundPadding;
        boolean subBGPad = options.subtractBackgroundPadding;
        boolean ignSpans = options.ignoreSpans;

        Paint textPaint = measurePaint;
        textPaint.setTypeface(textView.getTypeface());
        CharSequence text = textView.getText();

        int maxSize;
        // Upper search bound is twice the measured height, so a 100 px tall view searches sizes 0
        // to 199; an unmeasured view falls back to a dimension resource.
        if (textView.getMeasuredHeight() > 0) {
            maxSize = textView.getMeasuredHeight() * 2;
        } else {
            maxSize = textView.getContext().getResources().getDimensionPixelOffset(R.dimen.max_text_size);
        }

        Rect padRect;

        // If both flags are true, no padding is used; if both are false, the full compound padding
        // is used. The default mix (include true, subtract false) takes compound padding minus the
        // background drawable's padding. Include false with subtract true takes only the
        // background padding.
        if (incBGPad && subBGPad) {
            padRect = new Rect();
        } else if (!incBGPad && !subBGPad) {
            padRect = new Rect(
                    textView.getCompoundPaddingLeft(),
                    textView.getCompoundPaddingTop(),
                    textView.getCompoundPaddingRight(),
                    textView.getCompoundPaddingBottom());
        } else {
            padRect = new Rect();

            if (!subBGPad) {
                Rect basePaddingRect = new Rect(
                        textView.getCompoundPaddingLeft(),
                        textView.getCompoundPaddingTop(),
                        textView.getCompoundPaddingRight(),
                        textView.getCompoundPaddingBottom());
                Rect bgPaddingRect = new Rect();
                // A view without a background counts as having zero background padding.
                if (textView.getBackground() != null) {
                    textView.getBackground().getPadding(bgPaddingRect);
                }
                // Example: compound left padding 20 and background left padding 8 leave 12 px on
                // the left.
                basePaddingRect.left -= bgPaddingRect.left;
                basePaddingRect.top -= bgPaddingRect.top;
                basePaddingRect.right -= bgPaddingRect.right;
                basePaddingRect.bottom -= bgPaddingRect.bottom;
                accumulatePadding(padRect, basePaddingRect);
            }

            if (!incBGPad) {
                Rect bgPaddingRect = new Rect();
                if (textView.getBackground() != null) {
                    textView.getBackground().getPadding(bgPaddingRect);
                }
                accumulatePadding(padRect, bgPaddingRect);
            }
        }

        // Content size can be zero or negative when padding exceeds the measured size; only the
        // width is checked below.
        int contentHeight = textView.getMeasuredHeight() - (padRect.top + padRect.bottom);
        int contentWidth = textView.getMeasuredWidth() - (padRect.left + padRect.right);

        float textSizeF;
        if (contentWidth <= 0) {
            // -1 means no size is set, so the view keeps its current text size.
            textSizeF = -1;
        } else {
            Rect contentRect = new Rect(0, 0, contentWidth, contentHeight);
            SizeTester sizeTester = new SizeTester(
                    textPaint, text, maxLines, singleLine, ignSpans);

            // Binary search for the largest size at which the text still fits
            int lo = 0;
            int hi = maxSize - 1;
            // Last size that fit; it stays 0 if none did, and then nothing is applied because the
            // check below needs a value above 0.
            int textSize = 0;
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;

                sizeTester.paint.setTextSize(mid);
                // Width of the whole text drawn on one line, without span styling.
                int textWidth = (int) Math.ceil(sizeTester.paint.measureText(sizeTester.text.toString()));

                Paint.FontMetrics textMetrics = sizeTester.paint.getFontMetrics();
                float textHeight = textMetrics.descent - textMetrics.ascent;

                if (!sizeTester.ignoreSpans) {
                    float adjustment;
                    if (!(sizeTester.text instanceof Spanned)) {
                        adjustment = 0;
                    } else {
                        Spanned spannedText = (Spanned) sizeTester.text;

                        // Only the first superscript span and the first subscript span found are
                        // considered.
                        Object[] superscriptSpanArray = spannedText.getSpans(0, spannedText.length(), SuperscriptSpan.class);
                        int superscriptSpanIndex = -1;
                        if (superscriptSpanArray.length > 0) {
                            Object superscriptSpan = superscriptSpanArray[0];
                            superscriptSpanIndex = spannedText.getSpanStart(superscriptSpan);
                        }

                        if (superscriptSpanIndex >= 0) {
                            float relativeSize = 1.0f;
                            RelativeSizeSpan[] sizeSpanArray = spannedText.getSpans(superscriptSpanIndex,
                                    superscriptSpanIndex + 1, RelativeSizeSpan.class);
                            if (sizeSpanArray.length > 0) {
                                relativeSize = sizeSpanArray[0].getSizeChange();
                            }
                            float ascent = textMetrics.ascent;
                            // ascent is negative: with ascent -40 and relative size 1 this adds 20
                            // px, and with relative size 0.5 it adds 0.
                            adjustment = ascent / 2f - relativeSize * ascent;
                        } else {
                            adjustment = 0;
                        }

                        Object[] subscriptSpanArray = spannedText.getSpans(0, spannedText.length(), SubscriptSpan.class);
                        int subscriptSpanIndex = -1;
                        if (subscriptSpanArray.length > 0) {
                            Object subscriptSpan = subscriptSpanArray[0];
                            subscriptSpanIndex = spannedText.getSpanStart(subscriptSpan);
                        }

                        if (subscriptSpanIndex >= 0) {
                            // Adds half the ascent height, e.g. 20 px for ascent -40.
                            adjustment += -(textMetrics.ascent / 2f);
                        }
                    }
                    textHeight += adjustment;
                }

                // Height for maxLines lines; for several lines the space above ascent and below
                // descent is added once per line.
                int wantedHeight = (int) Math.ceil(textHeight * sizeTester.maxLines);
                if (sizeTester.maxLines > 1) {
                    float deltaTop = -(textMetrics.top - textMetrics.ascent);
                    float deltaBottom = textMetrics.bottom - textMetrics.descent;
                    wantedHeight += ((deltaTop + deltaBottom) * sizeTester.maxLines);
                }

                // Text may spread over maxLines rows, so its one-line width is compared with the
                // content width times the line count.
                int availWidth = contentRect.width() * sizeTester.maxLines;
                int availHeight = contentRect.height();

                final boolean widthFits =
                        sizeTester.singleLine || textWidth < availWidth;
                // Both comparisons are strict, so an exact fit counts as too big.
                final boolean heightFits = (wantedHeight < availHeight);

                boolean linesFits;
                if (sizeTester.maxLines != 1) {
                    int widthLimit = contentRect.width();
                    float spaceWidth = sizeTester.paint.measureText(" ");
                    // Greedy word wrap on single spaces: each word adds its width plus a space,
                    // and a word that overflows starts a new line with only its own width.
                    // Example: limit 100, two 60 px words, space 10: 70, then 140 > 100, so lines
                    // becomes 2 and lineWidth 60.
                    final String[] words = sizeTester.text.toString().split(" ");
                    float lineWidth = 0;
                    int lines = 1;
                    for (final String word : words) {
                        final float wordWidth = sizeTester.paint.measureText(word);
                        if ((lineWidth += wordWidth + spaceWidth) > widthLimit) {
                            ++lines;
                            lineWidth = wordWidth;
                        }
                    }
                    // A last line still wider than the limit, such as one over-long word, counts
                    // as one more line.
                    if (lineWidth > widthLimit) {
                        ++lines;
                    }
                    linesFits = sizeTester.maxLines >= lines;
                } else {
                    linesFits = true;
                }

                int onscreenSize;
                if (heightFits && widthFits && linesFits) {
                    onscreenSize = -1;
                } else {
                    onscreenSize = 1;
                }

                // If the text fits, remember mid and search larger sizes; otherwise search smaller
                // ones.
                if (onscreenSize < 0) {
                    lo = mid + 1;
                    textSize = mid;
                } else if (onscreenSize > 0) {
                    hi = mid - 1;
                }
            }
            // Example: a found size of 48 px with scale 0.6 becomes 28.8 px; the default scale of
            // 1 keeps it as is.
            textSizeF = textSize * sizeSF;
        }

        if (textSizeF > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeF);
        }
    }

    /**
     * Adds each side of pad into rect in place, building up the padding Rect from one or two
     * sources.
     */
    public static void accumulatePadding(final Rect rect, final Rect pad) {
        rect.left += pad.left;
        rect.top += pad.top;
        rect.right += pad.right;
        rect.bottom += pad.bottom;
    }

    /**
     * Holds the paint, text and limits one search tests against; fitText passes the shared
     * measurePaint.
     */
    public static class SizeTester {
        public final Paint paint;
        public final CharSequence text;
        public final int maxLines;
        public final boolean singleLine;
        public boolean ignoreSpans;

        public SizeTester(Paint textPaint, CharSequence text, int maxLines, boolean singleLine,
                   boolean ignoreSpans) {
            this.paint = textPaint;
            this.text = text;
            this.maxLines = maxLines;
            this.singleLine = singleLine;
            this.ignoreSpans = ignoreSpans;
        }
    }

    public static class Options {
        /**
         * fitText uses only this instance; its fields are public and mutable, so changing them
         * changes every later fitText call.
         */
        public static final Options DEFAULT = new Options();

        static {
            DEFAULT.sizeScale = 1f;
            Options singleLineScaled = new Options();
            singleLineScaled.sizeScale = 0.6F;
            singleLineScaled.singleLine = true;
            new Options().sizeScale = 0.6F;
            Options ignoreSpansScaled = new Options();
            ignoreSpansScaled.sizeScale = 0.6F;
            ignoreSpansScaled.ignoreSpans = true;
            new Options().singleLine = true;
            new Options().maxLines = 2;
            Options noPaddingScaled = new Options();
            noPaddingScaled.sizeScale = 0.6F;
            noPaddingScaled.includeBackgroundPadding = true;
            noPaddingScaled.subtractBackgroundPadding = true;
            Options compoundPaddingScaled = new Options();
            compoundPaddingScaled.sizeScale = 0.6F;
            compoundPaddingScaled.includeBackgroundPadding = false;
            compoundPaddingScaled.subtractBackgroundPadding = false;
            Options twoLinesScaled = new Options();
            twoLinesScaled.sizeScale = 0.8F;
            twoLinesScaled.maxLines = 2;
            Options singleLineSmall = new Options();
            singleLineSmall.sizeScale = 0.4F;
            singleLineSmall.singleLine = true;
            Options singleLineIgnoreSpans = new Options();
            singleLineIgnoreSpans.sizeScale = 0.8F;
            singleLineIgnoreSpans.ignoreSpans = true;
            singleLineIgnoreSpans.singleLine = true;
            new Options().sizeScale = 0.6F;
        }

        /**
         * Rows the text may wrap into; values other than 1 turn on the word-wrap check, and values
         * above 1 add the per-line height extras.
         */
        public int maxLines = 1;

        public float sizeScale = 1f;

        /**
         * Together with subtractBackgroundPadding, selects which padding is removed from the
         * measured size, following the rule in fitText.
         */
        public boolean includeBackgroundPadding = true;

        public boolean subtractBackgroundPadding = false;

        /**
         * When true the width test always passes; the line-count test still runs unless maxLines
         * is 1.
         */
        public boolean singleLine = false;

        /**
         * When true, superscript and subscript spans do not change the height test.
         */
        public boolean ignoreSpans = false;
    }
}
