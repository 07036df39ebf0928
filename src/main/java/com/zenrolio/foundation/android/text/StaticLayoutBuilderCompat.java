package com.zenrolio.foundation.android.text;

import android.text.Layout;
import android.text.TextUtils;

/**
 * Mutable holder. Unassigned fields keep Java defaults of zero, null or false.
 */
public class StaticLayoutBuilderCompat {

    public TextUtils.TruncateAt ellipsize;

    public Layout.Alignment alignment;

    public CharSequence text;

    public boolean includePad;

    public int start;
    public int width;

    public float spacingMultiplier;

    public boolean fallbackLineSpacing;

}
