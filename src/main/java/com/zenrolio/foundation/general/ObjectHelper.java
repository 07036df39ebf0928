package com.zenrolio.foundation.general;

/**
 * Contains general purpose object helper methods.
 */
public class ObjectHelper
{
    /**
     * Checks if objects are equal.
     *
     * @param a First object.
     * @param b Second object.
     * @return Returns true if objects are equal, and false if not.
     */
    public static boolean areEqual(Object a, Object b)
    {
        return (a == null) ? (b == null) : (b != null && a.equals(b));
    }
}
