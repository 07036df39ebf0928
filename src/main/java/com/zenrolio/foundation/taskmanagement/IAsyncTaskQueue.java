/*
 * Declares a memberless interface that IdleAsyncTaskQueue implements.
 */
package com.zenrolio.foundation.taskmanagement;

public interface IAsyncTaskQueue {
}
