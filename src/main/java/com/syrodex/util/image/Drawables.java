/*
 * Draws the SDK's close button in code. createDrawable scales a 30 dp square and a 3 dp stroke by
 * the screen density and hands them to CloseDrawable. CloseDrawable paints a translucent black
 * disc that fills the shorter side of its bounds, with a white X inside it.
 */
package com.syrodex.util.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The SDK's own images, drawn in code so that the SDK needs no resources: a dark disc with a white
 * cross for the close button.
 */
public enum Drawables {
    CLOSE_INDICATOR;

    public Drawable createDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 the drawable reports a 60 px intrinsic size and draws 6 px strokes; the
        // int cast truncates, so density 1.33 gives 39 px, not 39.9.
        return new CloseDrawable((int) (30 * density), 3 * density);
    }

    /** A dark translucent disc with a white cross. */
    public static class CloseDrawable extends Drawable {
        public final int size;
        public final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public CloseDrawable(int size, float strokeWidth) {
            this.size = size;
            discPaint.setColor(Color.argb(160, 0, 0, 0));
            crossPaint.setColor(Color.WHITE);
            crossPaint.setStrokeWidth(strokeWidth);
            crossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // Using the shorter side keeps the disc a circle centred in non-square bounds.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(cx, cy, radius, discPaint);
            // Each arm reaches 45% of the radius from the centre along both axes, so in a 60 px
            // square the radius is 30, the arm 13.5 and the cross spans 27 px each way.
            float arm = radius * 0.45f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            // The disc's alpha is scaled from its base of 160, so 255 restores 160 and 128 gives
            // 80 after integer division, while the cross takes the alpha as given.
            discPaint.setAlpha(alpha * 160 / 255);
            crossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            discPaint.setColorFilter(colorFilter);
            crossPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the disc is drawn partly transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
