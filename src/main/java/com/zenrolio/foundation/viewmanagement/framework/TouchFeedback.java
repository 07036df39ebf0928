/*
 * Gives haptic and sound feedback for touch input through four events whose handlers are
 * registered in the constructor. performFeedback raises the tap event, and its handler calls
 * playTapFeedback; the duration overload first masks its argument against the stored preference
 * and only then raises the event. The swipe events route to onSwipeUp and onSwipe. The stop event
 * makes a parameterless haptic call only when haptics are enabled and supported. Handlers and
 * methods share the three collaborators through final fields.
 */
package com.zenrolio.foundation.viewmanagement.framework;

import com.zenrolio.foundation.feedback.IHapticFeedbackControl;
import com.zenrolio.foundation.feedback.IHapticFeedbackPreferences;
import com.zenrolio.foundation.feedback.IKeyTouchedHapticEffect;
import com.zenrolio.foundation.feedback.ISoundFeedback;
import com.zenrolio.foundation.layout.IView;

import system.Action2;
import system.DotNetEvent;

/// <summary>
/// Handles tap and related feedback: plays the haptic effect and the sound
/// when they are enabled.
/// </summary>
public class TouchFeedback implements ITouchFeedback {
    public final IHapticFeedbackControl hapticControl;

    public final IHapticFeedbackPreferences hapticPreferences;

    public final ISoundFeedback soundFeedback;

    /**
     * The events are public, so outside code can add handlers or raise them; each exists before
     * the constructor body registers its handler.
     */
    public final DotNetEvent<Object> tapEvent = new DotNetEvent<>();
    public final DotNetEvent<Object> swipeUpEvent = new DotNetEvent<>();
    public final DotNetEvent<Object> swipeEvent = new DotNetEvent<>();
    public final DotNetEvent<Object> stopHapticEvent = new DotNetEvent<>();


    public TouchFeedback(IHapticFeedbackControl hapticControl,
                         IHapticFeedbackPreferences hapticPreferences,
                         ISoundFeedback soundFeedback
    ) {
        // Handler classes read fields through TouchFeedback.this when invoked, so registering them
        // before the fields are assigned below matters only if an event fires during construction.
        class HandleTapAction implements Action2<Object, Object> {
            @Override
            public void Invoke(Object sender, Object param) {
                // The cast throws ClassCastException if the event argument is not an IView;
                // performFeedback always passes one.
                IView view = (IView) param;
                TouchFeedback.this.playTapFeedback();
            }
        }

        HandleTapAction handleTapAction = new HandleTapAction();
        tapEvent.handlers.add(handleTapAction);
        
        class HandleSwipeUpAction implements Action2<Object, Object> {
            @Override
            public void Invoke(Object sender, Object param) {
                TouchFeedback.this.onSwipeUp();
            }
        }

        HandleSwipeUpAction handleSwipeUpAction = new HandleSwipeUpAction();
        swipeUpEvent.handlers.add(handleSwipeUpAction);
        
        class HandleSwipeAction implements Action2<Object, Object> {
            @Override
            public void Invoke(Object sender, Object param) {
                TouchFeedback.this.onSwipe();
            }
        }

        HandleSwipeAction handleSwipeAction = new HandleSwipeAction();
        swipeEvent.handlers.add(handleSwipeAction);
        
        class StopHapticFeedbackAction implements Action2<Object, Object> {
            @Override
            public void Invoke(Object sender, Object param) {
                // Uses the same enabled-and-supported check as playTapFeedback, so the stop call
                // is skipped on devices without haptic support.
                if(TouchFeedback.this.isHapticEnabled()) {
                    TouchFeedback.this.hapticControl.performFeedback();
                }
            }
        }

        StopHapticFeedbackAction stopHapticFeedbackAction = new StopHapticFeedbackAction();
        stopHapticEvent.handlers.add(stopHapticFeedbackAction);
        
        this.hapticControl = hapticControl;
        this.hapticPreferences = hapticPreferences;
        this.soundFeedback = soundFeedback;
    }


    @Override
    public void performFeedback(IView caller)
    {
        // Sends this as the sender and the view as the argument to the handlers on tapEvent,
        // including the one added in the constructor.
        tapEvent.invoke(this, caller);
    }

    /**
     * Example: a duration of 0b0110 against a preference of 0b0100 gives 0b0100, which is nonzero,
     * so feedback runs. Against 0b1001 the result is 0 and nothing happens. A duration of 0 never
     * triggers feedback.
     */
    @Override
    public void performFeedback(IView caller, long hapticFeedbackDuration)
    {
        // feedback is given when any of the bits match the preferences
        if ((hapticFeedbackDuration & hapticPreferences.getDuration()) != 0L)
        {
            performFeedback(caller);
        }
    }

    /**
     * Haptic and sound are checked separately, so either one can play without the other.
     */
    public final void playTapFeedback() {
        if(isHapticEnabled()) {
            hapticControl.performEffect(IKeyTouchedHapticEffect.class);
        }

        // Sound plays when it is enabled and no feedback sound is already playing.
        if (soundFeedback.isEnabled() && !soundFeedback.isPlaying()) {
            soundFeedback.play();
        }
    }

    /**
     * Both must hold; for example, haptics enabled in preferences on an unsupported device gives
     * false.
     */
    public final boolean isHapticEnabled() {
        return hapticPreferences.isEnabled() && hapticPreferences.isSupported();
    }

    public final void onSwipeUp() {

    }

    public final void onSwipe() {

    }
}
