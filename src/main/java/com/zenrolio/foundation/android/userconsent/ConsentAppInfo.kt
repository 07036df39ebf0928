package com.zenrolio.foundation.android.userconsent

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Passed to the consent screen as the KEY_APP_INFO extra. privacyEmail must appear in the
 * learn-more text.
 */
@Parcelize
public data class ConsentAppInfo(val privacyUrl: String, val privacyEmail: String, val publisherId: String) : Parcelable
