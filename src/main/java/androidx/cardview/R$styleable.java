/*
 * Declares one public static integer array named a, holding thirteen fixed values and nothing
 * else.
 */
package androidx.cardview;

public final class R$styleable {
    public static final int[] a = {16843071, 16843072, 2130903191, 2130903192, 2130903193, 2130903195, 2130903196, 2130903197, 2130903337, 2130903338, 2130903340, 2130903341, 2130903343};
}
