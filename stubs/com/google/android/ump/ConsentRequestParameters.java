/*
 * Stand-in for the User Messaging Platform (UMP) consent SDK (com.google.android.ump.ConsentRequestParameters), which no registry here serves: the parameters of a consent information update.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
