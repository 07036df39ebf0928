/*
 * Stand-in for Google Play services (com.google.android.gms.tasks.Task), which no registry here serves: the result of an asynchronous Play services call.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
