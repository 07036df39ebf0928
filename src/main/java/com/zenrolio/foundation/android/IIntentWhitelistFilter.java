/*
 * Decides whether an intent may start even without recent user interaction.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;

public interface IIntentWhitelistFilter {
    boolean shouldAllow(Intent intent);
}
