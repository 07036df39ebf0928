package com.zenrolio.foundation.feedback;

/**
 * Controls the haptic feedback.
 * 
 */
public interface IHapticFeedbackControl {

	/**
	 * Perform the haptic feedback.
	 */
	void performFeedback();

	/**
	 * Performs the given haptic effect for a touched key.
	 *
	 * @param hapticEffect
	 *            Preferred haptic effect class.
	 */
	void performEffect(Class<? extends IKeyTouchedHapticEffect> hapticEffect);
}
