/*
 * Stand-in for Firebase (com.google.firebase.inject.Provider), which no registry here serves: a provider of a Firebase component.
 */
package com.google.firebase.inject;

public interface Provider<T> {

    T get();
}
