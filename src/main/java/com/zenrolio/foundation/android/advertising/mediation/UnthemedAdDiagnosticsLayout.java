/*
 * Supplies the diagnostics layout base with a view creator that builds plain Android views for one
 * context. Touch feedback is built from null haptic, preference and sound objects. Text views are
 * white text on black, and pacer views are reset before they are handed out.
 */
package com.zenrolio.foundation.android.advertising.mediation;

import android.content.Context;
import android.graphics.Color;

import com.zenrolio.foundation.advertising.mediation.AdDiagnosticsLayout;
import com.zenrolio.foundation.android.viewmanagement.layout.ClickableAndroidView;
import com.zenrolio.foundation.android.viewmanagement.layout.PacerLayoutView;
import com.zenrolio.foundation.android.viewmanagement.layout.TextLayoutView;
import com.zenrolio.foundation.feedback.NullHapticFeedbackControl;
import com.zenrolio.foundation.feedback.NullHapticFeedbackPreferences;
import com.zenrolio.foundation.feedback.NullSoundFeedback;
import com.zenrolio.foundation.layout.IClickableView;
import com.zenrolio.foundation.layout.ILayoutItem;
import com.zenrolio.foundation.layout.ITextLayoutView;
import com.zenrolio.foundation.viewmanagement.framework.ITouchFeedback;
import com.zenrolio.foundation.viewmanagement.framework.TouchFeedback;

public class UnthemedAdDiagnosticsLayout extends AdDiagnosticsLayout
{
	public UnthemedAdDiagnosticsLayout(Context layoutContext)
	{
		// The anonymous creator sets its final fields in an instance initializer, because an
		// anonymous class has no constructor; this is where layoutContext is captured.
		super(new IViewCreator()
		{
			private final Context context;
			private final ITouchFeedback feedback;

			{
				this.context = layoutContext;
				// One feedback object is built per creator and shared by every clickable view it
				// makes.
				this.feedback = new TouchFeedback(new NullHapticFeedbackControl(), new NullHapticFeedbackPreferences(), new NullSoundFeedback());
			}

			@Override
			public IClickableView createEmpty()
			{
				return new ClickableAndroidView(context, false, feedback);
			}

			@Override
			public ITextLayoutView createTextView(String text)
			{
				TextLayoutView view = new TextLayoutView(context, text);
				// The background goes on the underlying Android view, while the text color is set
				// through the layout wrapper.
				view.getAndroidView().setBackgroundColor(Color.BLACK);
				view.setTextColor(Color.WHITE);
				return view;
			}

			@Override
			public ILayoutItem createPacerView()
			{
				PacerLayoutView view = new PacerLayoutView(context);
				// Each new pacer is reset before it is returned, so callers get it in its reset
				// state.
				view.reset();
				return view;
			}
		});
	}
}
