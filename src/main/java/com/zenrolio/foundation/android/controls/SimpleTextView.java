package com.zenrolio.foundation.android.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import com.zenrolio.foundation.layout.SizeN;

/// <summary>
/// Convenience class for rendering a single line of text.
/// </summary>
public class SimpleTextView extends View
{
	/**
	 * Anti-aliasing is set once for every text drawn by this paint.
	 */
	public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

	/**
	 * Y offset in pixels where text is drawn. It is recomputed whenever the size or typeface
	 * changes the font metrics.
	 */
	public int baseline;
	public String text = "";
	public float textSize = 0;
	public Typeface typeface;
	public int textStyle;

	/// <summary>
	/// Initializes a new instance of the <see cref="SimpleTextView"/> class. Use this
	/// constructor when this view was created from code.
	/// </summary>
	/// <param name="context">The context.</param>
	public SimpleTextView(Context context)
	{
		super(context);
	}

	/// <summary>
	/// Sets the font size. This parameter must be specified in pixels.
	/// </summary>
	/// <param name="sizePixels">The pixels.</param>
	public void setTextSize(float sizePixels)
	{
		// Skips the paint update and baseline recalculation when the size has not changed. Unlike
		// the other setters, no invalidate is done here.
		if (sizePixels != textSize)
		{
			paint.setTextSize(sizePixels);
			updateBaseline();
			textSize = sizePixels;
		}
	}

	@Override
	public void draw(Canvas canvas)
	{
		// The View background is drawn only when one is set, which avoids the base draw work for
		// views without a background.
		if (getBackground() != null)
			super.draw(canvas);
		// Text is drawn from x = 0, so any left padding is ignored.
		canvas.drawText(text, 0, baseline, paint);
	}

	/// <summary>
	/// Gets the required width to fully contain the text.
	/// </summary>
	/// <value>
	/// The required width.
	/// </value>
	public float getRequiredWidth()
	{
		return paint.measureText(text);
	}

	/**
	 * Text displayed within this view.
	 */
	public String getText()
	{
		return this.text;
	}

	public void setText(String value)
	{
		this.text = value;
		invalidate();
	}

	public void setTypeface(Typeface typeface, int textStyle)
	{
		// Compares the typeface by reference, so an equal typeface held in a different instance
		// still triggers a rebuild.
		if (this.typeface != typeface || this.textStyle != textStyle)
		{
			// Typeface.create merges the style into the typeface, for example a bold style over a
			// regular family.
			paint.setTypeface(Typeface.create(typeface, textStyle));
			updateBaseline();
			this.typeface = typeface;
			this.textStyle = textStyle;
			invalidate();
		}
	}

	public void setTextColor(int textColor)
	{
		paint.setColor(textColor);
		invalidate();
	}

	public final void updateBaseline()
	{
		final FontMetrics fm = paint.getFontMetrics();
		// fm.top is negative above the baseline, so negating it gives the ascent. The 0.95 factor
		// trims the top gap: for top = -20 the baseline is round(19) = 19.
		baseline = SizeN.round(-0.95f * fm.top);
	}
}
