/*
 * Visibility states a view can be given through setVisibility.
 */
package com.zenrolio.foundation.layout;

public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
