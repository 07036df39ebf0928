// Stand-in for com.google.android.gms.common.server.response.FastParser of Google Play services
// (play-services-base, not on Maven Central): only the parse error it throws.
package com.google.android.gms.common.server.response;

public class FastParser {

    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }
}
