/*
 * Implemented by drawer layouts to receive a click listener for one of their item views.
 */
package com.zenrolio.foundation.android.components.drawer;

import android.view.View;

public interface RedistDrawerLayout
{
    public void setItemOnClickListener(View view, View.OnClickListener listener);
}
