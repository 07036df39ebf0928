/*
 * A date-time value that can be shifted by whole days and compared with another.
 */
package com.zenrolio.foundation.datetime;

public interface IDateTime {
	IDateTime plus(int timeSpanInDays);

	int compareTo(IDateTime value);
}
