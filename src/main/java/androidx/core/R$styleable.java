/*
 * Declares six public static integer arrays with no methods; several of the arrays share values
 * with each other.
 */
package androidx.core;

public final class R$styleable {
    public static final int[] a = {16843173, 16843551, 16844359, 2130903094, 2130903637};
    public static final int[] b = {2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532};
    public static final int[] c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903523, 2130903533, 2130903534, 2130903535, 2130904260};
    /**
     * Repeats the last two values of b and the eighth value of c.
     */
    public static final int[] d = {2130903531, 2130903532, 2130903534};
    public static final int[] e = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Starts with the same value that begins array a.
     */
    public static final int[] f = {16843173, 16844052};
}
