package com.zenrolio.foundation.android.userinteraction.drawer;

public final class R$styleable {
    public static final int[] ItemAttrs = new int[]
            {
                    2130903435
            };
    /**
     * Attribute ids in ascending order, as required by the binary searches that read them.
     */
    public static final int[] SwitchItemAttrs = new int[]{
            16843014,
            2130904195,
            2130904196,
            2130904242,
            2130904244
    };
}
