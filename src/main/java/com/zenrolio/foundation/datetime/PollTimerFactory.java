/*
 * Implements IPollTimerFactory; the constructor takes a date-time factory but stores nothing.
 */
package com.zenrolio.foundation.datetime;

public class PollTimerFactory implements IPollTimerFactory {

	public PollTimerFactory(IDateTimeFactory dateTimeFactory) {
	}

}
