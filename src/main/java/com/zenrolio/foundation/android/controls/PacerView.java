/*
 * Draws a frame-pacing indicator: tick schedules itself every 100 ms against an absolute target
 * time, records how late it actually ran, and invalidates the view. onDraw then paints a vertical
 * bar whose colour grades that lateness and whose position sweeps left to right as frameCount
 * climbs. Per-colour counts are printed and reset each time the sweep wraps. tick must be called
 * once to start the cycle; after that it re-posts itself through frameRunnable.
 */
package com.zenrolio.foundation.android.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenrolio.foundation.datetime.Duration;

import system.Action;

public class PacerView extends View {
    
    public static final int initialCount;
	
    /**
     * Target uptime in milliseconds for the next tick, advanced by a fixed 100 each tick rather
     * than reset from the clock, so scheduling delays do not accumulate.
     */
    public long nextFrameTime;
    public int frameCount;
    public long frameLateness;
    public Runnable frameRunnable;
    public Paint paint;
    
    public int whiteCount;
    public int yellowCount;
    public int orangeCount;
    public int redCount;

    static {
        initialCount = 0;
    }

    public PacerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PacerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    @TargetApi(21)
    public PacerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    public PacerView(Context context) {
        super(context);
        initialize();
    }

    public final void initialize() {
        setBackgroundColor(Color.BLACK);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);        
        
        frameRunnable = new Action() {
            @Override
            public final void Invoke() {
                tick();
            }
        };
    }
    
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
        // Thresholds are milliseconds of lateness: for example 3 gives white, 7 yellow, 15 orange
        // and 20 or more red.
        if (frameLateness < 5) {
            paint.setColor(Color.WHITE);
            whiteCount++;
        } else if (frameLateness < 10) {
            paint.setColor(Color.YELLOW);
            yellowCount++;
        } else if (frameLateness < 20) {
            paint.setColor(Color.rgb(255, 165, 0));
            orangeCount++;
        } else {
            paint.setColor(Color.RED);
            redCount++;
        }
		
	    // frameCount runs from 0 to 500, so on a 1000-pixel width a count of 250 puts the bar at x
	    // 500, and the bar is 20 pixels wide.
	    float x = frameCount / 500.0f * getMeasuredWidth();
	    float width = getMeasuredWidth() / 50.0f;
	    canvas.drawRect(x, 0, x + width, getMeasuredHeight(), paint);
	}
	
	public final void tick() {
	    frameLateness = Duration.uptimeMillis() - nextFrameTime;
	    
	    frameCount++;
	    if (frameCount > 500) {
	        frameCount = 0;
	        System.out.println("PacerView: white: " + whiteCount + ", yellow: " + yellowCount + ", orange: " + orangeCount + ", red: " + redCount);
	        whiteCount = 0;
	        yellowCount = 0;
	        orangeCount = 0;
	        redCount = 0;
	    }
	    
	    nextFrameTime += 100;
	    long delay = Math.max(nextFrameTime - Duration.uptimeMillis(), 0);
        
        invalidate();
        postDelayed(frameRunnable, delay);
    }
}
