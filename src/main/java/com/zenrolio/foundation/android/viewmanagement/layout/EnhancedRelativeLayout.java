/*
 * RelativeLayout that lets one custom listener decide touch interception. It also survives an
 * IllegalArgumentException raised while collecting children for accessibility, reporting it to a
 * usage logger at most once across all instances.
 */
package com.zenrolio.foundation.android.viewmanagement.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.analytics.IUsageLogger;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.util.ArrayList;

public class EnhancedRelativeLayout extends RelativeLayout {

    static {
        LogFactory.createLog("EnhancedRelativeLayout");
    }

    public OnTouchListener interceptTouchListener;
    /**
     * Static, so every instance shares it: once any layout reports the error, no other layout
     * reports it.
     */
    public static boolean hasLoggedError = false;

    public IUsageLogger usageLogger;

    public EnhancedRelativeLayout(Context context) {
        this(context, null);
    }

    public EnhancedRelativeLayout(Context context, IUsageLogger usageLogger) {
        super(context);
        // May be null, as it is from the one-argument constructor. The error is then still
        // swallowed but never reported.
        this.usageLogger = usageLogger;
    }

    @Override
    @TargetApi(16)
    public void addChildrenForAccessibility(ArrayList<View> childrenForAccessibility) {
        try {
            super.addChildrenForAccessibility(childrenForAccessibility);
        } catch (IllegalArgumentException e) {
            // The error is swallowed and reported only once.
            if (!hasLoggedError && usageLogger != null) {
                usageLogger.logEvent(new AnalyticsEvent("IllegalArgumentException - Comparison method error is occured"));
                hasLoggedError = true;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchListener != null) {
            // When the custom listener returns true, the gesture is taken from the children and
            // sent to this layout's own touch handling.
            return interceptTouchListener.onTouch(this, ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setCustomInterceptTouchListener(OnTouchListener interceptTouchListener) {
        // Only a non-null listener locks the setting; passing null first leaves it free to be set
        // later.
        if (this.interceptTouchListener != null) {
            throw new UnsupportedOperationException(
                    "Cannot change custom intercept touch listener once it is set.");
        }

        this.interceptTouchListener = interceptTouchListener;
    }
}
