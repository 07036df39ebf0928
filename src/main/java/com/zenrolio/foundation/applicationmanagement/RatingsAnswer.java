package com.zenrolio.foundation.applicationmanagement;

/**
 * User's answer when the ratings prompt was shown.
 * 
 */
public enum RatingsAnswer {

	/**
	 * No user's answer.
	 */
	Unspecified(0),

	/**
	 * User agreed to rate the application.
	 */
	RateNow(1),

	/**
	 * User already has rated the application.
	 */
	AlreadyRated(2),

	/**
	 * User wants to send feedback.
	 */
	SendFeedback(3),

	/**
	 * User does not want to rate at all.
	 */
	NoThanks(4),

	/**
	 * User wants to be asked again after one more launch.
	 */
	PostponeOneLaunch(5),

	/**
	 * User asked not to be asked now.
	 */
	NotNow(6);

	/**
	 * The numeric value passed here is not stored, so only the constant itself identifies an
	 * answer.
	 */
	RatingsAnswer(int value) {
	}

}
