/*
 * Reports haptic feedback as neither supported nor enabled, and returns a fixed duration of 1.
 */
package com.zenrolio.foundation.feedback;

/**
 * Null object pattern for {@link IHapticFeedbackPreferences}
 * 
 */
public class NullHapticFeedbackPreferences implements IHapticFeedbackPreferences {

	@Override
	public long getDuration() {
		return 1L;
	}

	@Override
	public boolean isSupported() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

}
