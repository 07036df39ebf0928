/*
 * Reports whether a view, and any listener views added through track, each cover at least a given
 * percentage of their own area on screen. The constructor starts a single-thread scheduled
 * executor. Every 150 ms that executor posts one VisibilityCheck to the view's message queue, so
 * measuring and all callbacks run on the view's UI thread. Every tick tells the view (if it is a
 * VisibilityListener), each registered listener and each tracked listener view the current result,
 * even when it has not changed.
 */
package com.syrodex.sdk;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.syrodex.util.RFMLog;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VisibilityTracker {
	public static String LOG_TAG = "RFMVisibilityTracker";
	/**
	 * Period between posted checks, in milliseconds; the first check is posted with no delay.
	 */
	public static final int VISIBILITY_THROTTLE_MILLIS = 150;

	public View view;
	public int visibilityPercent;
	public ScheduledExecutorService executor;
	public ScheduledFuture<?> scheduledCheck;
	public boolean started = false;
	public Handler handler;

	public VisibilityCheck visibilityCheck = null;

	public ArrayList<VisibilityListener> listeners;

	public VisibilityTracker(View view, int percent) {
		this.view = view;
		this.visibilityPercent = percent;
		listeners = new ArrayList<VisibilityListener>();
		start();
	}

	/**
	 * A null view yields null instead of a tracker, so callers must check the result; the percent
	 * is not range-checked.
	 */
	public static VisibilityTracker create(View view, int percent) {

		if (view == null) {
			if (RFMLog.canLogVerbose())
				RFMLog.v(LOG_TAG, "adTracking","Unable to check visibility");
			return null;
		}

		return new VisibilityTracker(view, percent);
	}

	/**
	 * Cancels the repeating post, stops the executor, removes any check still waiting in the
	 * view's queue, then drops the view, listeners and handler, swallowing any exception. The
	 * started flag stays true, so a later start or track does not resume checking.
	 */
	public void release() {
		try{
			if (scheduledCheck != null) {
				scheduledCheck.cancel(true);
				scheduledCheck = null;
			}
	
			if (executor != null) {
				executor.shutdownNow();
				executor = null;
			}
	
			if (view != null) {
				view.removeCallbacks(visibilityCheck);
				view = null;
			}
	
			if (listeners != null) {
				for (VisibilityListener item : listeners) {
	
				}
				listeners.clear();
				listeners = null;
			}
			if (handler != null) {
				handler = null;
			}
		}catch(Exception e){
			
		}
	}

	/**
	 * Runs only once per tracker because of the started flag. The check is created before
	 * scheduling because the repeating task posts that same instance and never runs it on the
	 * executor thread.
	 */
	public void start() {
		if (started)
			return;
		started = true;
		visibilityCheck = new VisibilityCheck(visibilityPercent);
		executor = Executors.newSingleThreadScheduledExecutor();
		scheduledCheck = executor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				try {
					view.post(visibilityCheck);
				} catch (Exception e) {
					Thread.currentThread().interrupt();
				}
			}
		}, 0, VISIBILITY_THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
	}

	public static interface VisibilityListener {
		public void onVisibilityChanged(boolean visible);
	}

	/**
	 * Adds a view to those this tracker watches and makes sure the periodic check runs. The
	 * tracker's own view is watched from its creation, and a view that is a VisibilityListener
	 * hears the result of every check.
	 */
	public void track(View target) {
		if (target != null && visibilityCheck != null && !visibilityCheck.trackedViews.contains(target)) {
			visibilityCheck.trackedViews.add(target);
		}
		start();
	}

	public void addVisibilityListener(VisibilityListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public class VisibilityCheck implements Runnable {

		public final ArrayList<View> trackedViews = new ArrayList<View>();
		public final ArrayList<View> viewQueue = new ArrayList<View>();

		public int thresholdPercent;

		public VisibilityCheck(int visibilityPercent) {
			this.thresholdPercent = visibilityPercent;
		}

		public boolean isAdequatelyVisible() {
			return isAdequatelyVisible(view);
		}

		/**
		 * Compares areas by cross-multiplying instead of dividing. For example, a 200x100 view
		 * (area 20000) with a visible rect of 200x60 (12000) and a threshold of 50 gives 1,200,000
		 * >= 1,000,000, so it counts as visible. Hidden, detached, fully clipped or zero-sized
		 * views count as not visible.
		 */
		private boolean isAdequatelyVisible(View view) {
			if (view == null
					|| view.getVisibility() != View.VISIBLE
					|| view.getParent() == null) {
				return false;
			}
			Rect rect = new Rect();

			if (!view.getGlobalVisibleRect(rect))
				return false;
			int visibleViewArea = rect.height() * rect.width();
			int totalViewArea = view.getHeight() * view.getWidth();
			if (totalViewArea <= 0)
				return false;
			if (100 * visibleViewArea >= totalViewArea * thresholdPercent) {
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			if (listeners == null)
				return;
			// Copying the listeners first lets a callback add or remove listeners without
			// disturbing the loop below.
			ArrayList<VisibilityListener> tempList = new ArrayList<VisibilityTracker.VisibilityListener>();
			for (VisibilityListener listener : listeners) {
				tempList.add(listener);
			}
			if (isAdequatelyVisible()) {
				if (view != null && view instanceof VisibilityListener) {
					try {
						((VisibilityListener) view).onVisibilityChanged(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				for (VisibilityListener listener : tempList) {
					listener.onVisibilityChanged(true);
				}
			} else {
				if (view != null && view instanceof VisibilityListener) {
					try {
						((VisibilityListener) view).onVisibilityChanged(false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				for (VisibilityListener listener : tempList) {
					listener.onVisibilityChanged(false);
				}
			}
			// Iterates over a copy for the same reason and skips the tracker's own view, which was
			// already told above; each other view gets its own result against the same threshold.
			for (View tracked : new ArrayList<View>(trackedViews)) {
				if (tracked != view && tracked instanceof VisibilityListener) {
					try {
						((VisibilityListener) tracked).onVisibilityChanged(isAdequatelyVisible(tracked));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
