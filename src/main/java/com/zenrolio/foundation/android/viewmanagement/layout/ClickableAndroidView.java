/*
 * Adds press, release, cancel, click, long-click and raw touch events to a wrapped view,
 * installing Android listeners as these events get subscribers. A shared touch listener fires the
 * raw touch handlers and the press, release and cancel events, then returns the handled flag.
 * Click and long-click listeners set that flag and trigger touch feedback. Because handled resets
 * on each ACTION_DOWN, a press that ended in a long click has its ACTION_UP consumed by the
 * listener, so no click follows.
 */
package com.zenrolio.foundation.android.viewmanagement.layout;

import android.content.Context;
import android.view.MotionEvent;

import com.zenrolio.foundation.layout.IClickableView;
import com.zenrolio.foundation.viewmanagement.framework.ITouchFeedback;

import system.Action1;
import system.Action1Event;
import system.DotNetActionEvent;

public class ClickableAndroidView extends AndroidView implements IClickableView  {

	/**
	 * Raw touch handlers, called with every MotionEvent before the press, release and cancel
	 * events.
	 */
	public Action1Event<MotionEvent> touchEvent;

	public DotNetActionEvent pressEvent;
	
	public DotNetActionEvent clickEvent;
	
	public DotNetActionEvent releaseEvent;
	
	public DotNetActionEvent longClickEvent;

	public DotNetActionEvent cancelEvent;
	
	public ITouchFeedback touchFeedback;

	/**
	 * Set by click and long-click handling and cleared on ACTION_DOWN. The shared touch listener
	 * returns it as its consumed flag.
	 */
	public boolean handled;
	
	/**
	 * When true, feedback runs on finger down; otherwise it runs on finger up. It matters only
	 * once a click handler is subscribed.
	 */
	public boolean feedbackOnDown = true;

	/**
	 * Created lazily by getTouchListener and then reused, so setting it on the view again installs
	 * the same listener.
	 */
	public android.view.View.OnTouchListener touchListener;
	
	public ClickableAndroidView(Context context, boolean clickable, ITouchFeedback touchFeedback) {
		super(context, clickable);
		this.touchFeedback = touchFeedback;
		initEvents();
	}
	
	public ClickableAndroidView(android.view.View view, ITouchFeedback touchFeedback) {
		super(view);
		this.touchFeedback = touchFeedback;
		initEvents();
	}

	/**
	 * Every constructor calls this, so the events exist before any subscriber can reach them.
	 */
	public final void initEvents() {
		Action1<Boolean> eventSubscribed = new Action1<Boolean>() {
			@Override
			public void Invoke(Boolean arg0) {
				// Refresh the touch listener when a touch event subscription changes:
				getAndroidView().setOnTouchListener(getTouchListener());
			}
		};
		
		// These four events reinstall the shared touch listener whenever their subscriptions
		// change.
		touchEvent = new Action1Event<MotionEvent>(eventSubscribed);
		pressEvent = new DotNetActionEvent(eventSubscribed);
		releaseEvent = new DotNetActionEvent(eventSubscribed);
		cancelEvent = new DotNetActionEvent(eventSubscribed);
		
		clickEvent = new DotNetActionEvent(new Action1<Boolean>() {
			@Override
			public void Invoke(Boolean arg0) {
				// Listeners are installed only when the callback receives true; false leaves the
				// existing listeners in place.
				if (arg0) {
					getAndroidView().setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(android.view.View v) {
							handled = true;
							// Feedback runs before the click handlers are invoked.
							touchFeedback.performFeedback(ClickableAndroidView.this, 2L);
							clickEvent.Invoke();
						}
					});
					
					// Always returns false, so it only adds feedback and never consumes the event.
					final android.view.View.OnTouchListener feedbackListener = new android.view.View.OnTouchListener() {
						@Override
						public boolean onTouch(android.view.View sender, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								if (feedbackOnDown) {
									touchFeedback.performFeedback(ClickableAndroidView.this, 1L);
								}
								break;
							case MotionEvent.ACTION_UP:
								if (!feedbackOnDown) {
									touchFeedback.performFeedback(ClickableAndroidView.this);
								}
								break;
							}
							
							return false;		
						}
					};
					
					// Captured once. The shared listener runs first, and the feedback listener
					// runs only when the shared one did not consume the event.
					final android.view.View.OnTouchListener baseListener = getTouchListener();
					getAndroidView().setOnTouchListener(new android.view.View.OnTouchListener() {
						@Override
						public boolean onTouch(android.view.View sender, MotionEvent event) {
							boolean result = baseListener.onTouch(sender, event);
							if (!result) {
								result = feedbackListener.onTouch(sender, event);
								if (result) {
									// Cancel the pending long press.
									sender.cancelLongPress();
								}
							}
							return result;
						}
					});
				}
			}
		});
		
		longClickEvent = new DotNetActionEvent(new Action1<Boolean>() {
			@Override
			public void Invoke(Boolean arg0) {
				if (arg0) {
					getAndroidView().setOnLongClickListener(new android.view.View.OnLongClickListener() {
						@Override
						public boolean onLongClick(android.view.View v) {
							handled = true;
							touchFeedback.performFeedback(ClickableAndroidView.this);
							// The event's result becomes onLongClick's return value, which tells
							// Android whether the long press was consumed.
							return longClickEvent.Invoke();
						}
					});
				}
			}
		});
	}
	
	public final android.view.View.OnTouchListener getTouchListener() {
		if (touchListener == null) {
			touchListener = new android.view.View.OnTouchListener() {
				@Override
				public boolean onTouch(android.view.View sender, MotionEvent event) {

					// Fire the basic touch event first:
					for (Action1<MotionEvent> listener : touchEvent.listeners) {
						listener.Invoke(event);
					}
					
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// A new gesture starts unhandled, so ACTION_DOWN is never consumed and
						// Android keeps tracking the press for clicks and long clicks.
						handled = false;
						pressEvent.Invoke();
						break;
					case MotionEvent.ACTION_UP:
						releaseEvent.Invoke();
						break;
					case MotionEvent.ACTION_CANCEL:
						cancelEvent.Invoke();
						break;
					}

					// Example: after a long click, ACTION_UP returns true, so the view's own
					// onTouchEvent is skipped and no click fires.
					return handled;
				}
				
			};
		}
		
		return touchListener;
	}

	@Override
	public DotNetActionEvent getClickEvent() {
		return clickEvent;
	}

}
