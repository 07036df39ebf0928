/*
 * Initializes an ad provider for an activity in the shape of a Kotlin suspend function, with a
 * Continuation parameter and an Object result.
 */
package com.zenrolio.foundation.android.advertising.provider;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IAdInitializer {
    Object initialize(Activity activity, Continuation<? super Unit> continuation);
}
