/*
 * Declares two public static integer arrays, a and b, with no other members.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
    public static final int[] a = {2130903636, 2130904064};
    public static final int[] b = {16842931, 2130903647, 2130903648, 2130903649, 2130903698, 2130903708, 2130903709};
}
