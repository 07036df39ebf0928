/*
 * Holds the Context passed at construction as its only property.
 */
package com.zenrolio.androidx.context.settings.model

import android.content.Context

class UserSettingsInfo(val context: Context)
