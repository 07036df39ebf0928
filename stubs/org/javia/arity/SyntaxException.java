/*
 * Stand-in for the arity expression library (org.javia.arity): the syntax error that Symbols.eval throws.
 */
package org.javia.arity;

public class SyntaxException extends Exception {

    public SyntaxException(String message) {
        super(message);
    }
}
