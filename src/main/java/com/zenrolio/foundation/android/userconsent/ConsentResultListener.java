/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.zenrolio.foundation.android.userconsent;

public interface ConsentResultListener
{
}
