/*
 * Empty interface under which PlatformSpecific registers the date-time factory service.
 */
package com.zenrolio.foundation.datetime;

public interface IDateTimeFactory
{
}
