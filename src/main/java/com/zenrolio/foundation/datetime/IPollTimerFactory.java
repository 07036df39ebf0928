/*
 * Declares no members; PollTimerFactory implements it.
 */
package com.zenrolio.foundation.datetime;

public interface IPollTimerFactory {
}
