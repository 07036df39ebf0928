/*
 * Stand-in for Google's data transport library (Firebase) (com.google.android.datatransport.Transformer), which no registry here serves: a function turning an event into its payload.
 */
package com.google.android.datatransport;

public interface Transformer<T, U> {

    U apply(T input);
}
