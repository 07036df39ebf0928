/*
 * Layout item that shows one text in a SimpleTextView and sizes itself from that text. Layout
 * assigns its height, and its width is measured at a text size scaled from that height. The
 * measurement is cached by height and text, and setText hides the view when the text is empty.
 * setBounds always places the view with its own measured size rather than the size offered.
 */
package com.zenrolio.foundation.android.viewmanagement.layout;

import android.content.Context;
import android.graphics.Typeface;

import com.zenrolio.foundation.android.controls.SimpleTextView;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.layout.ILayoutItem;
import com.zenrolio.foundation.layout.ITextLayoutView;
import com.zenrolio.foundation.layout.IView;
import com.zenrolio.foundation.layout.LayoutItemBase;
import com.zenrolio.foundation.layout.PointN;
import com.zenrolio.foundation.layout.SizeN;

public class TextLayoutView extends AndroidView implements ITextLayoutView {
	
	public final SimpleTextView textView;
	public String text;
	public SizeN itemSize;
	public PointN itemPosition;
	
	// cache to avoid measuring...
	public float lastHeight;
	public String lastText;
	public SizeN cachedSize;
	
	/**
	 * Text size as a fraction of the item height; a height of 20 gives a text size of 17.
	 */
	public float textScale = 0.85f;

	public TextLayoutView(Context context, Typeface typeface, String name) {
		this(context, typeface, -16777216, name);
	}
	
	public TextLayoutView(Context context, Typeface typeface, int textColor, String name) {
		super(new SimpleTextView(context));
		itemSize = SizeN.EMPTY;
		itemPosition = PointN.zero;
		cachedSize = SizeN.EMPTY;
		
		// Read back from the base class, so this field and getAndroidView refer to the same
		// SimpleTextView.
		textView = (SimpleTextView) getAndroidView();
		textView.setTypeface(typeface, Typeface.NORMAL);
		textView.setTextColor(textColor);

		textView.setEnabled(false);
		// this.text is still null here, so this call always runs and sets visibility from the
		// view's initial text.
		setText(textView.getText());

		// The name is stored in the view's tag, where getName2 reads it back.
		setName(name == null ? "" : name);	
	}
	
	public void setTextColor(int color) {
		textView.setTextColor(color);
	}
	
	public TextLayoutView(Context context, String name) {
		super(new SimpleTextView(context));
		itemSize = SizeN.EMPTY;
		itemPosition = PointN.zero;
		cachedSize = SizeN.EMPTY;
		
		textView = (SimpleTextView) getAndroidView();
		textView.setEnabled(false);
		setText(textView.getText());	
		setName(name == null ? "" : name);
	}

	@Override
	public ILayoutItem ScaleXY(float scaleX, float scaleY) {
		setSize(new SizeN(scaleX, scaleY));
		return this;
	}
	
	@Override
	public final void ApplyLayout(PointN location) {
		LayoutItemBase.placeItem(this, location);

	}

	@Override
	public final void SetParent(IView parent) {
		this.setParent(parent);
	}

	@Override
	public final void Update() {
		LayoutItemBase.alignItemToView(this);
	}

	@Override
	public boolean setText(String text) {
		// Returns false without touching the view when the text is unchanged. A null text repeated
		// still counts as a change, because the check needs a non-null this.text.
		if (this.text != null && this.text.equals(text)) {
			return false;
		}
		
		if (StringHelper.isNullOrEmpty(text)) {
			// Null or empty text hides the view but leaves the old string in the TextView.
			textView.setVisibility(android.view.View.GONE);
		} else {
			// Visibility is restored only when the previous text was empty; for example, ""
			// followed by "Hi" makes the view visible again.
			if (StringHelper.isNullOrEmpty(this.text)) {
				textView.setVisibility(android.view.View.VISIBLE);
			}
			textView.setText(text);
		}
		
		this.text = text;
		return true;
	}
	
	@Override
	public final String getName() {
		// Passes the tag name, then the text in quotes, or (null) when no text is set.
		return StringHelper.concat(getName2(), new Object[] { " - '", text == null ? "(null)" : text, "'" });
	}

	@Override
	public final PointN getPosition() {
		return itemPosition;
	}

	@Override
	public final SizeN getRequiredSize() {
		// Measures at the current item height, so text that changed since the last setSize can
		// give a different width than getSize.
		return sizeForHeight(itemSize.height);
	}

	@Override
	public final SizeN getSize() {
		return itemSize;
	}

	@Override
	public final void setPosition(PointN point) {
		itemPosition = point;
	}

	@Override
	public final void setSize(SizeN sizeN) {
		// Only the height is kept; the width is measured from the text at that height.
		itemSize = this.sizeForHeight(sizeN.height);
	}

	@Override
	public boolean getIsVariableWidth() {
		return true;
	}

	@Override
	public void setBounds(PointN location, SizeN sizeN) {
		// Always use the item's own size rather than the requested one.
		super.setBounds(location, getSize());
	}

	@Override
	public String toString() {
		return LayoutItemBase.describe(this);
	}

	@Override
	public final IView getView() {
		return this;
	}
	
	public final SizeN sizeForHeight(float height) { 
		// Cache hit when both the height and the text match the last measurement, which skips a
		// text-size change and a re-measure.
		if (height == lastHeight && (text == null ? lastText == null : text.equals(lastText))) {
			return cachedSize;
		}
		
		lastHeight = height;
		float textWidth = 0.0f;
		// Null or empty text measures as zero width without touching the TextView.
		if (!StringHelper.isNullOrEmpty(text)) {
			// Changes the displayed text size as a side effect, so measurement and display match;
			// a height of 20 gives a text size of 17.
			textView.setTextSize(textScale * height);
			textWidth = textView.getRequiredWidth();
		}
		
		lastText = text;
		cachedSize = new SizeN(textWidth, height);
		return cachedSize;
	}
}
