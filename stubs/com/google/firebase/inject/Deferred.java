/*
 * Stand-in for Firebase (com.google.firebase.inject.Deferred), which no registry here serves: a Firebase component that may become available later, with the handler told when it does.
 */
package com.google.firebase.inject;

/**
 * No whenAvailable here, unlike Firebase's Deferred, which declares it.
 */
public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
