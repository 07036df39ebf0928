/*
 * Reports through isCompleted whether an ad request has finished.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

public interface IAdRequestStatus
{
    boolean isCompleted();
}
