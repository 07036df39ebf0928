package com.zenrolio.foundation.android.userinteraction.drawer;

/**
 * The attribute ids are those pinned in res/values/public.xml: aapt here gives attributes type
 * 0x01, so clickFeedback is 0x7f01018b and the switch colours 0x7f0104xx.
 */
public final class R$styleable {
    public static final int[] ItemAttrs = new int[]
            {
                    0x7f01018b
            };
    /**
     * Attribute ids in ascending order, as required by the binary searches that read them.
     */
    public static final int[] SwitchItemAttrs = new int[]{
            16843014,
            0x7f010483,
            0x7f010484,
            0x7f0104b2,
            0x7f0104b4
    };
}
