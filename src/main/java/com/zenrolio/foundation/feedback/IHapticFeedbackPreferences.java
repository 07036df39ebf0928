package com.zenrolio.foundation.feedback;

/**
 * Haptic feedback preferences.
 *
 */
public interface IHapticFeedbackPreferences {

	/** Gets the duration of vibration. */
	long getDuration();

	/** Gets true if haptic feedback is supported by the device. */
	boolean isSupported();

	/** Gets true if haptic feedback is enabled in the user preferences. */
	boolean isEnabled();
}
